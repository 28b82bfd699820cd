/*
 * Binds one featured collection into a RecyclerView row: its name, a dish-count and view-count
 * line, and one thumbnail per image URL in a horizontal container. The constructor looks up the
 * views once. Then each bindData call fills them, using createImage to build every thumbnail, so
 * the container is rebuilt on every bind. A null collection leaves the row as it was previously
 * bound.
 */
package dev.com.caipucookbook.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.CookChoiceness;
import dev.com.caipucookbook.helper.ImageLoaderHelper;
import dev.com.caipucookbook.util.UiUtil;

import java.util.List;

/**
 * ChoicenessHolder
 *
 */
public class ChoicenessHolder extends RecyclerView.ViewHolder {
    private View rootView;
    //name
    private TextView tvName;

    //7道菜/7650浏览
    private TextView tvAllClick;

    //img container
    private LinearLayout imgContainer;


    private void initViews(View view) {
        tvName = (TextView) view.findViewById(R.id.tv_name);
        rootView = view.findViewById(R.id.rootView);
        tvAllClick = (TextView) view.findViewById(R.id.tv_allClick);

        imgContainer = (LinearLayout) view.findViewById(R.id.img_container);
    }

    public ChoicenessHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    public void bindData(CookChoiceness cook, View.OnClickListener l) {
        if (cook != null) {
            // Recycled holders keep the thumbnails of their previous item, so the container is
            // emptied first; without this, each bind would append onto the old images.
            imgContainer.removeAllViews();
            tvName.setText(cook.getName());
            tvAllClick.setText(cook.getDishNum() + "道菜/" + cook.getAllCilck() + "浏览");
            rootView.setOnClickListener(l);

            List<String> imgs = cook.getImgs();
            // A null image list leaves the container empty after the clear above.
            if (imgs != null) {
                for (String img : imgs) {
                    imgContainer.addView(createImage(img));
                }
            }
        }
    }

    private ImageView createImage(String url) {
        ImageView img = new ImageView(rootView.getContext());
        // Each thumbnail is 60 by 60 density-independent units converted through UiUtil.dip2px,
        // and loads with the i_loading placeholder while the URL is fetched.
        img.setLayoutParams(new LinearLayout.LayoutParams(UiUtil.dip2px(60), UiUtil.dip2px(60)));
        ImageLoader.getInstance().displayImage(url, img, ImageLoaderHelper.getOptions(R.mipmap.i_loading), new ImageLoaderHelper.AnimateFirstDisplayListener());
        return img;
    }
}
