/*
 * Binds a header-style article entry: title, view count and cover image, with taps forwarded to
 * the caller's listener on the inner root view.
 */
package dev.com.caipucookbook.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.Nous;
import dev.com.caipucookbook.helper.ImageLoaderHelper;

public class NousItemHeaderHolder extends RecyclerView.ViewHolder {
    private View rootView;
    private ImageView iv;

    //标题
    private TextView tvTitle;
    //浏览
    private TextView tvAllClick;


    /**
     * Clicks are attached to the R.id.rootView child.
     */
    private void initViews(View view) {
        rootView = view.findViewById(R.id.rootView);
        iv = (ImageView) view.findViewById(R.id.iv);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvAllClick = (TextView) view.findViewById(R.id.tv_allClick);
    }

    public NousItemHeaderHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    public void bindData(Nous object, View.OnClickListener l) {
        // A null Nous leaves the row as previously bound.
        if (object != null) {
            rootView.setOnClickListener(l);
            tvTitle.setText(object.getTitle());
            // A count of 120 shows as 120浏览.
            tvAllClick.setText(object.getAllClick() + "浏览");
            // Empty or null image URLs skip loading, so iv keeps its previous picture.
            if (!TextUtils.isEmpty(object.getImg())) {
                ImageLoader.getInstance().displayImage(object.getImg(), iv, ImageLoaderHelper.getOptions(R.mipmap.i_loading), new ImageLoaderHelper.AnimateFirstDisplayListener());
            }
        }
    }
}
