/*
 * Fills one recipe row with the main ingredients, name, view and favorite counts, an optional
 * in-detail badge and the recipe photo. Row taps go to the listener the caller supplies. A null
 * Cook leaves the row as previously bound.
 */
package dev.com.caipucookbook.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.helper.ImageLoaderHelper;

/**
 * CookHolder
 *
 */
public class CookHolder extends RecyclerView.ViewHolder {
    private View rootView;

    private ImageView ivCook;

    private TextView tvBurdens;

    private TextView tvName;

    private TextView tvStep;

    private TextView tvIndetail;

    private TextView tvClick;

    private TextView tvFavorites;

    private void initViews(View view) {
        rootView = view.findViewById(R.id.rootView);
        ivCook = (ImageView) view.findViewById(R.id.iv_cook);
        tvBurdens = (TextView) view.findViewById(R.id.tv_burdens);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvStep = (TextView) view.findViewById(R.id.tv_step);
        tvIndetail = (TextView) view.findViewById(R.id.tv_indetail);
        tvClick = (TextView) view.findViewById(R.id.tv_click);
        tvFavorites = (TextView) view.findViewById(R.id.tv_favorites);
    }

    public CookHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    public void bindData(Cook cook, View.OnClickListener l) {
        if (cook != null) {
            // A null or empty ingredient string shows the fixed text 若干食材 instead.
            tvBurdens.setText(TextUtils.isEmpty(cook.getBurdens()) ? "若干食材" : cook.getBurdens());
            tvName.setText(cook.getName());
            // A count of 350 shows as 350浏览, and favorites likewise end in 收藏.
            tvClick.setText(cook.getAllClick() + "浏览");
            tvFavorites.setText(cook.getFavorites() + "收藏");
            rootView.setOnClickListener(l);
            // The badge appears only when isMakeImg is exactly 2; every other value hides it, so
            // recycled rows do not keep a stale badge.
            tvIndetail.setVisibility(cook.getIsMakeImg() == 2 ? View.VISIBLE : View.GONE);

            // With a null image URL no load is started and ivCook keeps whatever it last
            // displayed.
            if (cook.getImg() != null) {
                ImageLoader.getInstance().displayImage(cook.getImg(), ivCook, ImageLoaderHelper.getOptions(R.mipmap.i_loading), new ImageLoaderHelper.AnimateFirstDisplayListener());
            }
        }
    }

}
