/*
 * Lists the classify groups of one CalorieInfo, each shown as a header name plus a container
 * holding one inflated row per Calorie. getView reuses convertView and its ViewHolder, and
 * initializeViews clears and refills the container on every bind. Each row is an ItemHolder that
 * inflates calorie_item and sets the name, the content text and, when a URL exists, an image.
 */
package dev.com.caipucookbook.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.Calorie;
import dev.com.caipucookbook.bean.CalorieClassify;
import dev.com.caipucookbook.bean.CalorieInfo;
import dev.com.caipucookbook.helper.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class CalorieinfoItemAdapter extends BaseAdapter {
    private Context context;
    private List<CalorieClassify> objects = new ArrayList<CalorieClassify>();
    private LayoutInflater layoutInflater;

    public CalorieinfoItemAdapter(Context context, CalorieInfo dataSource) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // The empty list from the field initializer is replaced here, so getCount depends on
        // getClassifyList not returning null.
        this.objects = dataSource.getClassifyList();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public CalorieClassify getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // Inflated without a parent; the holder is created only for a fresh view and is found
            // again through the tag when the view is reused.
            convertView = layoutInflater.inflate(R.layout.calorieinfo_item, null);
            ViewHolder holder = new ViewHolder();
            holder.tvCategoryName = (TextView) convertView.findViewById(R.id.tv_category_name);
            holder.itemContainer = (LinearLayout) convertView.findViewById(R.id.item_container);
            convertView.setTag(holder);
        }
        CalorieClassify object = getItem(i);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        initializeViews(object, holder);

        return convertView;
    }


    private void initializeViews(CalorieClassify object, ViewHolder holder) {

        if (object == null) {
            return;
        }

        holder.tvCategoryName.setText(object.getName());
        // Clearing first is needed because a recycled view still holds the rows of the group it
        // showed before; without it, rows would pile up.
        holder.itemContainer.removeAllViews();
        List<Calorie> list = object.getCalories();

        // A null or empty list leaves the container empty after the clear.
        if (list == null || list.isEmpty()) {
            return;
        }
        for (Calorie calory : list) {
            // Rows are not recycled: each bind inflates a new calorie_item per Calorie, so 5
            // calories mean 5 inflations every time the group is bound.
            ItemHolder itemHolder = new ItemHolder();
            holder.itemContainer.addView(itemHolder.getView());
            itemHolder.bindData(calory);

        }

    }

    private class ItemHolder {
        private View view;
        private ImageView iv, ivIcon;

        private TextView tvName, tvNum;

        private void initViews(View view) {
            iv = (ImageView) view.findViewById(R.id.iv);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);

        }

        public ItemHolder() {
            this.view = View.inflate(context, R.layout.calorie_item, null);
            initViews(view);
        }

        public View getView() {
            return view;
        }

        public void bindData(Calorie calorie) {
            if (calorie==null){
                return;
            }
            tvName.setText(calorie.getName());
            tvNum.setText(calorie.getContent());
            // With an empty URL no image load is started, and the ImageView stays as the layout
            // defines it.
            if (!TextUtils.isEmpty(calorie.getImg())){

                ImageLoader.getInstance().displayImage(calorie.getImg(), iv, ImageLoaderHelper.getOptions(R.mipmap.i_loading), new ImageLoaderHelper.AnimateFirstDisplayListener());
            }


        }
    }

    protected class ViewHolder {
        private TextView tvCategoryName;
        private LinearLayout itemContainer;
    }
}
