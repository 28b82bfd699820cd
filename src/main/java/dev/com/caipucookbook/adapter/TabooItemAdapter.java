/*
 * Lists Taboo entries as taboo_item rows whose single TextView reads category, "+", name, ":" and
 * content, with colour spans. The category is read from the EXTRA_CATEGORY extra of the Activity's
 * intent, so the context has to be an Activity. The colour of the name is fixed once in the
 * constructor from the first entry's state: state 1 gives #FF4500, anything else the green colour
 * resource.
 */
package dev.com.caipucookbook.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.Taboo;
import dev.com.caipucookbook.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class TabooItemAdapter extends BaseAdapter {
    private List<Taboo> objects = new ArrayList<Taboo>();
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Set once from the first entry and applied to every row's name, so every row shares the first
     * entry's colour even if their states differ.
     */
    private boolean xiangke;
    public TabooItemAdapter(Context context, List<Taboo> objects) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects=objects;
        // The list needs at least one entry; an empty list makes get(0) throw.
        xiangke=objects.get(0).getState()==1;
    }

    public int getCount() {
        return objects.size();
    }

    public Taboo getItem(final int position) {
        return this.objects.get(position);
    }

    public long getItemId(final int position) {
        return position;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, layout_ attributes on the root of taboo_item are not applied.
            convertView = layoutInflater.inflate(R.layout.taboo_item, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvContent = (TextView) convertView
                    .findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        }
        onBindHolder(getItem(position),(ViewHolder) convertView.getTag());
        return convertView;
    }


    protected class ViewHolder {
        private TextView tvContent;

    }

    private void onBindHolder(final Taboo object, ViewHolder viewHolder) {
        if(object!=null){
            // The ":" goes in front of the content so that it follows the name in the joined text.
            setTextStyle(viewHolder.tvContent, object.getName(),":"+object.getContent());
        }

    }

    private void setTextStyle(TextView tvContent, String title, String content) {
        int color= xiangke?Color.parseColor("#FF4500"): UiUtil.getColor(R.color.green);
        // The extra is read on every bind; if it is absent, getStringExtra gives null and the
        // prefix becomes "null+".
        String category=((Activity)context).getIntent().getStringExtra("EXTRA_CATEGORY");
        String name=category+"+";
        String contents = name+ title + content;
        // Example: category "Egg", title "Leek", content ":x" give "Egg+Leek:x"; grey covers 0 to
        // 4 ("Egg+"), the state colour covers 4 to 8 ("Leek"), and ":x" keeps the TextView's own
        // colour.
        SpannableStringBuilder spannableStrTitle = new SpannableStringBuilder(
                contents);
        spannableStrTitle.setSpan(new ForegroundColorSpan(UiUtil
                .getColor(R.color.grey_shallow)), 0, name.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStrTitle.setSpan(new ForegroundColorSpan(color), name.length(),
                (name + title).length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvContent.setText(spannableStrTitle);
    }
}
