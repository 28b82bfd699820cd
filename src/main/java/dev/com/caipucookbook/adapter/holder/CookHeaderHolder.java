/*
 * Drives the header above a recipe list for one ingredient category. request looks the category up
 * through CloudHelper, and the asynchronous callback turns the first result into an Ingre and
 * hands it to bindData. bindData shows either one left panel or left and right panels depending on
 * the taboo flag. It wires the panels to startActivity, which opens EffectTabooActivity with a tab
 * position, the Ingre and the category stored by request. A lookup with no results hides both
 * panels.
 */
package dev.com.caipucookbook.adapter.holder;

import android.content.Intent;
import android.support.material.MaterialRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.Ingre;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.helper.ImageLoaderHelper;
import dev.com.caipucookbook.ui.EffectTabooActivity;
import dev.com.caipucookbook.ui.widget.CircleImageView;

import java.util.List;

public class CookHeaderHolder extends RecyclerView.ViewHolder {

    private MaterialRelativeLayout headerLeft;
    private CircleImageView ivEffect;
    private TextView tvLeft;

    private MaterialRelativeLayout headerRight;
    private TextView tvRight;

    private View view;
    private String category;

    private void initViews(View view) {
        this.view = view;
        headerLeft = (MaterialRelativeLayout) view.findViewById(R.id.header_left);
        ivEffect = (CircleImageView) view.findViewById(R.id.iv_effect);
        tvLeft = (TextView) view.findViewById(R.id.tv_left);

        headerRight = (MaterialRelativeLayout) view.findViewById(R.id.header_right);
        tvRight = (TextView) view.findViewById(R.id.tv_right);
    }

    public void request(String category) {
        // Stored before the query so startActivity can pass the category once the user taps a
        // panel.
        this.category = category;
        CloudHelper.queryIngre(category, new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                Ingre ingre = null;
                // Only the first match is used; a null or empty list leaves ingre null, which
                // bindData turns into hiding both panels.
                if (list != null && !list.isEmpty()) {
                    ingre = new Ingre();
                    AVObject avObject = list.get(0);
                    ingre.setIngreId(avObject.getString("ingreId"));
                    ingre.setHasTaboo(avObject.getInt("hasTaboo"));
                    ingre.setImgShow(avObject.getString("imgShow"));
                }
                bindData(ingre);
            }
        });
    }

    public CookHeaderHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    private void bindData(final Ingre ingre) {
        if (ingre != null) {
            headerLeft.setVisibility(View.VISIBLE);

            // With hasTaboo equal to 1 the left panel carries both topics and the right panel is
            // removed; any other value splits them into separate left and right panels.
            if (ingre.getHasTaboo() == 1) {
                headerRight.setVisibility(View.GONE);
                setTextStyle(tvLeft, "功效与作用\n", "食物相克/宜搭");
            } else {
                headerRight.setVisibility(View.VISIBLE);
                setTextStyle(tvLeft, "功效\n", "营养功能/营养");
                setTextStyle(tvRight, "相克\n", "食物相克/宜搭");
            }
            // An empty or null image URL starts no load, so ivEffect keeps what it showed before.
            if (!TextUtils.isEmpty(ingre.getImgShow())) {
                ImageLoader.getInstance().displayImage(ingre.getImgShow(), ivEffect, ImageLoaderHelper.getOptions(R.mipmap.i_loading), new ImageLoaderHelper.AnimateFirstDisplayListener());
            }

            headerLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(0, ingre);
                }
            });

            // The right listener is attached even when the panel is GONE, so it only fires in the
            // split layout.
            headerRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(1, ingre);
                }
            });
        } else {
            headerLeft.setVisibility(View.GONE);
            headerRight.setVisibility(View.GONE);
        }
    }


    public void startActivity(int position, Ingre ingre) {
        Intent i = new Intent(view.getContext(), EffectTabooActivity.class);
        // Position 0 comes from the left panel and 1 from the right.
        i.putExtra("EXTRA_POSITION", position);
        i.putExtra("EXTRA_INGRE", ingre);
        i.putExtra("EXTRA_CATEGORY", category);
        view.getContext().startActivity(i);
    }

    private void setTextStyle(TextView tv, String s1, String s2) {
        String s = s1 + s2;
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        // The first part keeps full size and everything from its end onward is drawn at 70
        // percent; for 功效\n plus 营养功能/营养 that is characters 3 to 10. EXCLUSIVE_INCLUSIVE means
        // text later appended at the end would also be shrunk.
        style.setSpan(new RelativeSizeSpan(0.7f), s1.length(), s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(style);
    }

}
