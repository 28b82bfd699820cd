/*
 * Backs an AdapterView with menu names that Tools.getRandom picks from CategoryDatas.getMenus()
 * with a count of 9 when the adapter is built, drawing each as a hotso_item cell. getView inflates
 * a cell only when no recycled view is offered and keeps its looked-up views in a ViewHolder
 * stored as the view's tag. onBindHolder then fills the cell by position, turning the ninth cell
 * into a "more" image instead of a name.
 */
package dev.com.caipucookbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class RecommendItemAdapter extends BaseAdapter {
    private List<String> objects = new ArrayList<String>();
    private Context context;
    private LayoutInflater layoutInflater;
    public RecommendItemAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // The names are picked once here and nothing replaces them later, so a new selection needs
        // a new adapter.
        this.objects=Tools.getRandom(CategoryDatas.getMenus(),9);

    }

    public int getCount() {
        return objects.size();
    }

    public String getItem(final int position) {
        return this.objects.get(position);
    }

    public long getItemId(final int position) {
        // Ids are just positions.
        return position;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, layout_ attributes on the root of hotso_item are not applied.
            convertView = layoutInflater.inflate(R.layout.hotso_item, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvContent = (TextView) convertView
                    .findViewById(R.id.tv_content);
            viewHolder.root = (RelativeLayout) convertView
                    .findViewById(R.id.item_root);
            convertView.setTag(viewHolder);
        }
        // Binding runs on every call, fresh or recycled, so onBindHolder has to reset every part
        // of the cell it touches.
        onBindHolder(getItem(position),(ViewHolder) convertView.getTag(),position);
        return convertView;
    }


    /**
     * ivMore starts null and is created by onBindHolder for a cell bound at position 8; since
     * views are recycled, a holder later shown at any position may still carry it.
     */
    protected class ViewHolder {
        private TextView tvContent;
        private RelativeLayout root;
        private ImageView ivMore;
    }

    /**
     * At position 8 the name in object is fetched but not shown.
     */
    private void onBindHolder(final String object, ViewHolder viewHolder, int position) {

            // Position 8 is the ninth cell. It shows the list_more_n image centred in the root
            // instead of its name, and its text is cleared. If the list holds fewer than nine
            // names, no cell gets the image. A cell adds the image once and hides it when it is
            // bound to a name.
            if (position == 8) {
                if (viewHolder.ivMore == null) {
                    ImageView iv = new ImageView(context);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // CENTER_IN_PARENT places the image in the middle of the RelativeLayout root,
                    // regardless of where tvContent sits.
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    iv.setLayoutParams(layoutParams);
                    iv.setImageResource(R.mipmap.list_more_n);
                    viewHolder.root.addView(iv);
                    viewHolder.ivMore = iv;
                }
                viewHolder.ivMore.setVisibility(View.VISIBLE);
                viewHolder.tvContent.setText("");
            }else{
                if (viewHolder.ivMore != null) {
                    // Hiding rather than removing keeps the image in the root, so a recycled cell
                    // that lands on position 8 again reuses it instead of adding a second one.
                    viewHolder.ivMore.setVisibility(View.GONE);
                }
                viewHolder.tvContent.setText(object);
            }

    }
}
