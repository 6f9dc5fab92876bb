package widget.list;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the row of the group whose items are at the top pinned over
 * the list. The header view is filled by the adapter's getGroupView, so it has the group row's views.
 */
public class HeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    private View headerView;
    private boolean headerVisible = false;

    public HeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setHeaderView(View view) {
        this.headerView = view;
        setFadingEdgeLength(0);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        configureHeader();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (this.headerVisible) {
            drawChild(canvas, this.headerView, getDrawingTime());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        configureHeader();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    // shown while the top row is an item of an expanded group; pushed up by the next group's row
    private void configureHeader() {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        int first = getFirstVisiblePosition();
        long packed = getExpandableListPosition(first);
        this.headerVisible = this.headerView != null && adapter != null && getChildCount() > 0
                && getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD;
        if (!this.headerVisible) {
            return;
        }
        int group = getPackedPositionGroup(packed);
        adapter.getGroupView(group, true, this.headerView, this);
        this.headerView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = this.headerView.getMeasuredHeight();
        int y = 0;
        View next = getChildAt(1);
        if (next != null && getPackedPositionType(getExpandableListPosition(first + 1)) == PACKED_POSITION_TYPE_GROUP
                && next.getTop() < height) {
            y = next.getTop() - height;
        }
        this.headerView.layout(0, y, getWidth(), y + height);
        invalidate();
    }
}
