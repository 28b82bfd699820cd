/*
 * Binds one article entry: title, content text with a fixed word stripped out, view count and
 * image. Taps on the inner root view go to the caller's listener.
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

public class NousItemHolder extends RecyclerView.ViewHolder {
    private View rootView;
    private ImageView iv;
    //标题
    private TextView tvTitle;

    //内容
    private TextView tvContent;

    //浏览
    private TextView tvAllClick;


    /**
     * The R.id.rootView child is the click target.
     */
    private void initViews(View view) {
        rootView = view.findViewById(R.id.rootView);
        iv = (ImageView) view.findViewById(R.id.iv);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvAllClick = (TextView) view.findViewById(R.id.tv_allClick);
    }

    public NousItemHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    public void bindData(Nous object, View.OnClickListener l) {
        if (object != null) {
            rootView.setOnClickListener(l);
            tvTitle.setText(object.getTitle());

            String content = object.getContent();
            // The contains check lets rows without the word skip the replace. replaceAll takes a
            // regular expression, but this word has no special characters, so every literal
            // occurrence is removed.
            if (content.contains("香哈")) {
                content = content.replaceAll("香哈", "");
            }
            tvContent.setText(content);
            tvAllClick.setText(object.getAllClick() + "浏览");
            // Loading is skipped for null or empty URLs, leaving iv with its previous image.
            if (!TextUtils.isEmpty(object.getImg())) {
                ImageLoader.getInstance().displayImage(object.getImg(), iv, ImageLoaderHelper.getOptions(R.mipmap.i_loading), new ImageLoaderHelper.AnimateFirstDisplayListener());
            }
        }
    }
}
