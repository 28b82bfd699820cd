/*
 * Lists CalorieClassify groups, each as a sub_item_with_gridview row whose heading is the group
 * name and whose FixedGridView shows the group's Calorie entries through a SubItemSubAdapter.
 * getView recycles rows together with a tagged ViewHolder. onBindHolder passes the group's name
 * and list to the holder, which sets the heading and installs a new grid adapter.
 */
package dev.com.caipucookbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.Calorie;
import dev.com.caipucookbook.bean.CalorieClassify;
import dev.com.caipucookbook.ui.widget.FixedGridView;

import java.util.ArrayList;
import java.util.List;

public class SubItemWithGridviewAdapter extends BaseAdapter {
    private List<CalorieClassify> objects = new ArrayList<CalorieClassify>();
    private Context context;
    private LayoutInflater layoutInflater;
    public SubItemWithGridviewAdapter(Context context, List<CalorieClassify> objects) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // The caller's list object is kept; a null list makes getCount throw.
        this.objects=objects;
    }

    public int getCount() {
        return objects.size();
    }

    public CalorieClassify getItem(final int position) {
        return this.objects.get(position);
    }

    public long getItemId(final int position) {
        return position;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, layout_ attributes on the root of sub_item_with_gridview are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.sub_item_with_gridview, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvCategoryName = (TextView) convertView
                    .findViewById(R.id.tv_category_name);
            viewHolder.gridview = (FixedGridView) convertView
                    .findViewById(R.id.gridview);
            convertView.setTag(viewHolder);
        }
        onBindHolder(getItem(position),(ViewHolder) convertView.getTag());
        return convertView;
    }


    /**
     * Being an inner class lets bindAdapter reach the outer context when it builds the grid
     * adapter.
     */
    protected class ViewHolder {
        private TextView tvCategoryName;
        private FixedGridView gridview;

        public void setCategoryName(String categoryName){
            this.tvCategoryName.setText(categoryName);
        }

        public void bindAdapter(List<Calorie> list){
            // A new SubItemSubAdapter is built on every bind, recycled rows included, so the grid
            // never keeps the previous group's adapter.
            this.gridview.setAdapter(new SubItemSubAdapter(context,list));

        }
    }

    private void onBindHolder(final CalorieClassify object, ViewHolder viewHolder) {
        // A null group leaves a recycled row's old heading and grid in place.
        if(object!=null){
            viewHolder.setCategoryName(object.getName());
            viewHolder.bindAdapter(object.getCalories());
        }

    }
}
