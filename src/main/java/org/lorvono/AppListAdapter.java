/*
 * Backs a RecyclerView with a list of AppItems. Each row view is inflated once per holder and gets
 * this adapter as its click listener. Binding fills the label, a yyyy-MM-dd date, and a size in KB
 * or MB. It also sets the checkbox with a fresh CheckChangeListener and loads the app icon through
 * Glide. The row position is stored as the view's tag, so onClick can report it to an
 * ItemClickListener. The change listeners registered here are notified by CheckChangeListener
 * after each toggle.
 */
package org.lorvono;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.greenapp.auto.optimizer.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppListAdapter extends RecyclerAdapter implements View.OnClickListener{
    /**
     * Keeps at most one fraction digit, for example 3.14 becomes "3.1" and 3.0 becomes "3".
     */
    private final DecimalFormat sizeFormat;
    private final SimpleDateFormat dateFormat;
    List<AppItem> items;
    ArrayList<DataChangeListener> changeListeners;
    private Context context;
    private ItemClickListener listener = null;

    public AppListAdapter(Context context) {
        this.context = context;
        this.sizeFormat = new DecimalFormat("##.#");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        changeListeners  = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // setItems must have been called before the RecyclerView asks for the count; the fragments
        // call it right after constructing the adapter.
        return items.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        RecyclerViewHolder viewHolder;
        View view = LayoutInflater.from(context).inflate(R.layout.b8, null);
        view.setOnClickListener(this);
        viewHolder = new AppViewHolder(this, view);
        return  viewHolder;
    }
    public void setItems(List<AppItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        final AppViewHolder viewHolder;
        viewHolder = (AppViewHolder)holder;
        viewHolder.titleView.setText(items.get(position).getLabel());
        String format = dateFormat.format(new Date(items.get(position).getDate()));
        viewHolder.dateView.setText(format);
        Float sizeR;
        // below one megabyte the size is shown in kilobytes
        if ((sizeR = items.get(position).getSize() / 1048576F) < 1.0) {
            sizeR = items.get(position).getSize() / 1024.0F;
            viewHolder.sizeView.setText(sizeFormat.format(new Double(sizeR)));
            viewHolder.unitView.setText(StringTable.kbUnit);
        } else {
            viewHolder.sizeView.setText(sizeFormat.format(new Double(sizeR)));
            viewHolder.unitView.setText(StringTable.mbUnit);
        }
        // A recycled row still carries the listener built for its previous position. Clearing it
        // first keeps the setChecked call below from rewriting another item's checked state and
        // firing the change listeners.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(items.get(position).isChecked());
        viewHolder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this,viewHolder,position));
        // The android.resource URI addresses the icon resource inside the app's own package. The
        // system default app icon is shown while it loads.
        DrawableRequestBuilder<Uri> requestBuilder = Glide.with(this.context).load(Uri.parse("android.resource://" + items.get(position).getPackageName() + "/" +  items.get(position).getIconRes()));
        requestBuilder.placeholder(android.R.mipmap.sym_def_app_icon);
        requestBuilder.into(viewHolder.icon);
        // onClick reads this tag back, so it must hold the current position as an Integer.
        viewHolder.itemView.setTag(Integer.valueOf(position));
    }

    public void addChangeListener(DataChangeListener changeListener) {
        // Null listeners are dropped, so the notification loop never meets a null.
        if(changeListener != null) {
            changeListeners.add(changeListener);
        }

    }

    @Override
    public void onClick(View view) {
        // Without an item click listener, row clicks are ignored.
        if(listener != null) {
            listener.onItemClick(view, ((Integer)view.getTag() ).intValue());
        }

    }

}
