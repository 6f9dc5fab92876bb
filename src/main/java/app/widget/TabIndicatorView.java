/*
 * Four-tab strip that draws a 2dp bar along its bottom edge and slides it as a ViewPager scrolls.
 * initView inflates layout b1 into this view, tags the tabs 0 to 3 and listens for taps, and a tap
 * moves the pager through selectTab. onPageScrolled stores the page position and fractional offset
 * and recomputes the bar bounds from child geometry, while onPageScrollStateChanged tracks scroll
 * states and recolors the labels. New bounds post a redraw only when they change, and draw paints
 * the bar over the children. setupWithViewPager must be called before any tap, because selectTab
 * uses the stored pager.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;


import org.lorvono.BitmapConverter;
import android.support.v4.view.ViewCompat;

public class TabIndicatorView extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private View tab1, tab2, tab3, tab4;
    private TextView[] tabTexts;
    private Paint indicatorPaint;
    private ViewPager viewPager;
    
    /**
     * -1 means no tab yet; updateTabColors highlights nothing while it is -1.
     */
    private int selectedPosition = -1;
    private float positionOffset;
    private int scrollState; // current scroll state
    private int previousState; // previous scroll state
    
    private int indicatorHeight;
    /**
     * Both stay -1 until the first bounds are set, and draw paints nothing while left is negative.
     */
    private int indicatorLeft = -1;
    private int indicatorRight = -1;

    public TabIndicatorView(Context context) {
        super(context);
        initView(context);
    }

    public TabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    // update indicator position based on selected tab
    private void updateIndicatorPosition() {
        // Assumes the first four children are containers in tab order; the first tab uses only its
        // inner child's left, the others add container left and inner left.
        View tab1Container = ((ViewGroup) getChildAt(0)).getChildAt(0);
        ViewGroup tab2Container = (ViewGroup) getChildAt(1);
        View tab2Container_t = tab2Container.getChildAt(0);
        ViewGroup tab3Container = (ViewGroup) getChildAt(2);
        View tab3Container_t = tab3Container.getChildAt(0);
        ViewGroup tab4Container = (ViewGroup) getChildAt(3);
        View tab4Container_t = tab4Container.getChildAt(0);
        
        int pos1 = tab1Container.getLeft();
        // Each bar ends dpToPx(25) after its start, so at rest it is 25dp wide.
        int center1 = pos1 + BitmapConverter.dpToPx(25.0F);
        
        int pos2 = tab2Container.getLeft() + tab2Container_t.getLeft();
        int center2 = pos2 + BitmapConverter.dpToPx(25.0F);
        
        int pos3 = tab3Container.getLeft() + tab3Container_t.getLeft();
        int center3 = pos3 + BitmapConverter.dpToPx(25.0F);
        
        int pos4 = tab4Container.getLeft() + tab4Container_t.getLeft();
        int center4 = pos4 + BitmapConverter.dpToPx(25.0F);

        int finalStart;
        int finalEnd;
        // Linear blend toward the next tab; example with pos1 10, pos2 210 and offset 0.5: start
        // is 10*0.5 + 210*0.5 = 110, and the int cast truncates any fraction.
        if (positionOffset > 0.0f) {
            if (selectedPosition == 0) {
                finalStart = (int) (pos1 * (1.0f - positionOffset) + pos2 * positionOffset);
                finalEnd = (int) (center1 * (1.0f - positionOffset) + center2 * positionOffset);
            } else if (selectedPosition == 1) {
                finalStart = (int) (pos2 * (1.0f - positionOffset) + pos3 * positionOffset);
                finalEnd = (int) (center2 * (1.0f - positionOffset) + center3 * positionOffset);
            } else if (selectedPosition == 2) {
                finalStart = (int) (pos3 * (1.0f - positionOffset) + pos4 * positionOffset);
                finalEnd = (int) (center3 * (1.0f - positionOffset) + center4 * positionOffset);
            } else {
                finalStart = (int) (pos2 * (1.0f - positionOffset) + pos3 * positionOffset);
                finalEnd = (int) (center2 * (1.0f - positionOffset) + center3 * positionOffset);
            }
        } else {
            if (selectedPosition == 0) {
                finalStart = pos1;
                finalEnd = center1;
            } else if (selectedPosition == 1) {
                finalStart = pos2;
                finalEnd = center2;
            } else if (selectedPosition == 2) {
                finalStart = pos3;
                finalEnd = center3;
            } else {
                finalStart = pos4;
                finalEnd = center4;
            }
        }
        setIndicatorBounds(finalStart, finalEnd);
    }

    // set current scroll position
    private void setScrollPosition(int position, float positionOffset) {
        this.selectedPosition = position;
        this.positionOffset = positionOffset;
        updateIndicatorPosition();
    }

    // set indicator bounds
    private void setIndicatorBounds(int left, int right) {
        // Skipping unchanged bounds keeps repeated identical scroll callbacks from posting
        // redraws.
        if (left != this.indicatorLeft || right != this.indicatorRight) {
            this.indicatorLeft = left;
            this.indicatorRight = right;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    // select tab
    private void selectTab(int position, boolean smoothScroll) {
        // The pager is moved only for a different tab; selectedPosition is then set at once,
        // before any scroll callback arrives.
        if (this.selectedPosition != position) {
            viewPager.setCurrentItem(position);
        }
        this.selectedPosition = position;
    }

    // initialize view
    private void initView(Context context) {
        // Without this a LinearLayout is flagged to skip its own drawing, and the draw override
        // would not paint the bar.
        setWillNotDraw(false);
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(Color.WHITE);
        indicatorHeight = BitmapConverter.dpToPx(2.0F);
        
        LayoutInflater.from(context).inflate(R.layout.b1, this);
        
        tab1 = findViewById(R.id.ka);
        tab2 = findViewById(R.id.kc);
        tab3 = findViewById(R.id.ke);
        tab4 = findViewById(R.id.kg);
        
        tabTexts = new TextView[4];
        tabTexts[0] = (TextView) findViewById(R.id.kb);
        tabTexts[1] = (TextView) findViewById(R.id.kd);
        tabTexts[2] = (TextView) findViewById(R.id.kf);
        tabTexts[3] = (TextView) findViewById(R.id.kh);
        
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        
        tab1.setTag(0);
        tab2.setTag(1);
        tab3.setTag(2);
        tab4.setTag(3);
        
        // The first tab starts highlighted in opaque white; 0x7AFFFFFF is white at alpha 0x7A,
        // about 48 percent.
        tabTexts[0].setTextColor(Color.WHITE);
        tabTexts[1].setTextColor(0x7AFFFFFF);
        tabTexts[2].setTextColor(0x7AFFFFFF);
        tabTexts[3].setTextColor(0x7AFFFFFF);
    }

    private void updateTabColors() {
        for (TextView textView : tabTexts) {
            textView.setTextColor(0x7AFFFFFF);
        }
        
        if (selectedPosition != -1) {
            // selectedPosition indexes tabTexts, so it must be between 0 and 3 here.
            tabTexts[selectedPosition].setTextColor(Color.WHITE);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Paints the bottom indicatorHeight pixels between the bounds, and only when the width is
        // positive.
        if (indicatorLeft >= 0 && indicatorRight > indicatorLeft) {
            canvas.drawRect(indicatorLeft, getHeight() - indicatorHeight, indicatorRight, (float) getHeight(), indicatorPaint);
        }
    }

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The boolean comes from the current scroll state and, for state 4, the previous one.
        updateScrollPosition(position, positionOffset, scrollState == 1 || scrollState == 2 || scrollState == 3 || (scrollState == 4 && previousState == 1));
    }

    // update scroll position
    public void updateScrollPosition(int position, float positionOffset, boolean fromUser) {
        // Positions outside the child count are ignored, so bounds are not recomputed for them.
        if (position >= 0 && position < getChildCount()) {
            setScrollPosition(position, positionOffset);
        }
    }

    @Override
    public void onClick(View view) {
        // The tag set in initView gives the tab index directly.
        selectTab(((Integer) view.getTag()), true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // previousState keeps the state before this change for the check in onPageScrolled; the
        // labels are recolored from selectedPosition on every state change.
        previousState = scrollState;
        scrollState = state;
        updateTabColors();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(this);
        // Stored after the addOnPageChangeListener call so selectTab can move this pager.
        this.viewPager = viewPager;
    }
}
