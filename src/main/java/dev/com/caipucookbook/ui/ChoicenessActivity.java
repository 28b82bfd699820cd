/*
 * Lists curated recipe menus in a vertical RecyclerView. Tapping an item does two things
 * independently. It opens MealsRecommendActivity at once with that item's cookid as the single
 * category. It also asks the cloud to increment the item's click count. Only after the cloud save
 * succeeds are the in-memory item and the local database updated and the list redrawn.
 */
package dev.com.caipucookbook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.adapter.BaseRecyclerAdapter;
import dev.com.caipucookbook.adapter.CookChoicenessAdapter;
import dev.com.caipucookbook.bean.CookChoiceness;
import dev.com.caipucookbook.data.DatabaseUtil;
import dev.com.caipucookbook.helper.CloudHelper;

import java.util.List;

/**
 * Cook Choiceness
 */
public class ChoicenessActivity extends SwipeBackActivity {

    private RecyclerView recyclerView;
    private CookChoicenessAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSwipeBack(R.layout.choiceness_layout);
        initViews();
    }

    private void initViews() {
        initToolbar(true, "精选菜单");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        adapter = new CookChoicenessAdapter(this);
        adapter.start();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                // Only CookChoiceness items react to clicks; any other object, or null, is
                // ignored.
                if (object != null && object instanceof CookChoiceness) {
                    CookChoiceness choiceness = (CookChoiceness) object;
                    // Navigation does not wait for the click-count save, so the new screen opens
                    // even if the save fails.
                    updateAllClick(choiceness, position);
                    toRecommend(choiceness.getCookid(), choiceness.getName());
                }
            }
        });
    }

    private void updateAllClick(final CookChoiceness choiceness, final int position) {
        final String cookid = choiceness.getCookid();
        CloudHelper.updateChoicenessAllClick(cookid, new SaveCallback() {
            @Override
            public void done(AVException e) {
                // A failed cloud save changes nothing locally, so local counts only ever follow
                // confirmed cloud increments.
                if (e == null) {
                    List<CookChoiceness> items = adapter.getItems();
                    if (items != null && !items.isEmpty()) {
                        try {
                            // The count is stored as a string. For example, "41" becomes "42" both
                            // in the item and in the database. A non-numeric count is left
                            // unchanged everywhere, but the list is still refreshed.
                            int i = Integer.parseInt(choiceness.getAllCilck());
                            choiceness.setAllCilck("" + (i + 1));
                            DatabaseUtil.getInstance(App.get()).updateCookChoiceness(cookid, "" + (i + 1));
                        } catch (NumberFormatException e1) {
                            e1.printStackTrace();
                        }
                        // Removing the item and reinserting it at the clicked position keeps the
                        // row in place while notifyDataSetChanged redraws its count. An item no
                        // longer in the list, or a position past its end, is not moved.
                        if (position < items.size() && items.remove(choiceness)) {
                            items.add(position, choiceness);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void toRecommend(String cookid, String tooltitle) {
        Intent intent = new Intent(mContext, MealsRecommendActivity.class);
        // Position 0 selects the only entry in the one-element category and title arrays passed
        // below.
        intent.putExtra("EXTRA_POSITION", 0);
        intent.putExtra("EXTRA_CATEGORYS", new String[]{cookid});
        intent.putExtra("EXTRA_TITLES", new String[]{"精选菜单"});
        intent.putExtra("EXTRA_TOOLBAR_TITLE", tooltitle);
        startActivity(intent);
    }


}
