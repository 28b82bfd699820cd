/*
 * Lists Calorie entries supplied by the caller, each drawn as a sub_item_sub cell with the entry's
 * name and an image loaded by Universal Image Loader. getView reuses recycled views along with
 * their tagged ViewHolder, and onBindHolder sets the name and then either starts an image load or
 * cancels any pending one and shows the i_loading picture.
 */
package dev.com.caipucookbook.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.Calorie;
import dev.com.caipucookbook.helper.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class SubItemSubAdapter extends BaseAdapter {
    private List<Calorie> objects = new ArrayList<Calorie>();
    private Context context;
    private LayoutInflater layoutInflater;
    public SubItemSubAdapter(Context context,List<Calorie> objects) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // The caller's list object is kept, so getCount and getItem read it directly; a null list
        // makes getCount throw.
        this.objects=objects;
    }

    public int getCount() {
        return objects.size();
    }

    public Calorie getItem(final int position) {
        return this.objects.get(position);
    }

    public long getItemId(final int position) {
        return position;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, layout_ attributes on the root of sub_item_sub are not applied.
            convertView = layoutInflater.inflate(R.layout.sub_item_sub, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.iv = (ImageView) convertView
                    .findViewById(R.id.iv);
            viewHolder.tvName = (TextView) convertView
                    .findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        }
        // Every call rebinds, so a recycled cell always gets the current entry's name and image
        // handling.
        onBindHolder(getItem(position),(ViewHolder) convertView.getTag());
        return convertView;
    }


    protected class ViewHolder {
        private ImageView iv;
        private TextView tvName;

    }

    private void onBindHolder(final Calorie object, ViewHolder viewHolder) {
        // A null entry leaves the cell showing whatever a recycled view last held.
        if(object!=null){
            viewHolder.tvName.setText(object.getName());
            // Only a non-empty URL starts a load. i_loading is the placeholder shown while the
            // image arrives, and in place of a reused row's picture when there is no URL.
            if (!TextUtils.isEmpty(object.getImg())) {
                // Options come from ImageLoaderHelper.getOptions with i_loading, and a new
                // AnimateFirstDisplayListener is attached to each load.
                ImageLoader.getInstance().displayImage(object.getImg(), viewHolder.iv, ImageLoaderHelper.getOptions(R.mipmap.i_loading), new ImageLoaderHelper.AnimateFirstDisplayListener());

            } else {
                // Cancelling first stops a load still running for this recycled ImageView from
                // later replacing the placeholder with the previous entry's picture.
                ImageLoader.getInstance().cancelDisplayTask(viewHolder.iv);
                viewHolder.iv.setImageResource(R.mipmap.i_loading);
            }
        }

    }
}
