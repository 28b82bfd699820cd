/*
 * Binds one recommended recipe card: photo, name, view and favorite counts, with taps forwarded to
 * the caller's listener on the inner root view. initViews looks up the views once and dims the
 * three text views, and bindData fills them for each item.
 */
package dev.com.caipucookbook.adapter.holder;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.helper.ImageLoaderHelper;

public class RecommendHolder extends RecyclerView.ViewHolder {
    private View rootView;
    private ImageView ivCook;

    private ImageView ivFav;

    //浏览
    private TextView tvAllClick;

    //收藏
    private TextView tvFav;

    //name
    private TextView tvName;


    private void initViews(View view) {
        rootView = view.findViewById(R.id.rootView);
        ivCook = (ImageView) view.findViewById(R.id.iv_cook);
        ivFav = (ImageView) view.findViewById(R.id.iv_fav);
        tvAllClick = (TextView) view.findViewById(R.id.tv_allClick);
        tvFav = (TextView) view.findViewById(R.id.tv_fav);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        // Alpha is set once here rather than in bindData, so the 0.8 translucency stays through
        // every rebind of this holder.
        ViewCompat.setAlpha(tvAllClick, 0.8f);
        ViewCompat.setAlpha(tvFav, 0.8f);
        ViewCompat.setAlpha(tvName, 0.8f);
    }

    public RecommendHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    /**
     * A null cook leaves the views unchanged. The image is requested only when the URL is
     * non-null; otherwise the placeholder replaces a recycled row's picture.
     */
    public void bindData(Cook cook, View.OnClickListener l) {
        if (cook != null) {
            tvName.setText(cook.getName());
            // A count of 120 shows as 120浏览, and favorites likewise end in 收藏.
            tvAllClick.setText(cook.getAllClick() + "浏览");
            tvFav.setText(cook.getFavorites() + "收藏");
            rootView.setOnClickListener(l);

            if (cook.getImg() != null) {
                ImageLoader.getInstance().displayImage(cook.getImg(), ivCook, ImageLoaderHelper.getOptions(R.mipmap.i_loading), new ImageLoaderHelper.AnimateFirstDisplayListener());
            } else {
                // Cancelling first stops a load still pending from an earlier bind of this
                // recycled view, which would otherwise finish later and overwrite the placeholder.
                ImageLoader.getInstance().cancelDisplayTask(ivCook);
                ivCook.setImageResource(R.mipmap.i_loading);
            }
        }
    }


}
