/*
 * Shows a list of cooks for a category or for a search keyword, plus a sliding panel of hot-search
 * keywords. onCreate first reads the intent extras in initViews, then fills either the category
 * list or the search list, and only then wires the listeners. The two RecyclerViews share one
 * slot, and showSearchRecyclerView keeps one of them visible and the other gone. A panel keyword
 * and a submitted search box both go through search, which records searchStr so that repeating the
 * current keyword does nothing. Tapping a cook calls toNext, which bumps its click count in the
 * cloud and opens CookMakeActivity with that cook.
 */
package dev.com.caipucookbook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.material.CircleProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.adapter.BaseRecyclerAdapter;
import dev.com.caipucookbook.adapter.CookAdapter;
import dev.com.caipucookbook.adapter.HotsoItemAdapter;
import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.model.impl.SearchCookLoader;
import dev.com.caipucookbook.ui.widget.SearchLayout;
import dev.com.caipucookbook.util.Tools;
import dev.com.caipucookbook.util.UiUtil;

import java.util.List;

public class CookActivity extends SwipeBackActivity {

        /**
         * Intent extras read in initViews: a boolean that picks the search list at start, and a
         * string used as the category or, when that boolean is true, as the first search keyword.
         */
        public static final String EXTRA_FROM_SEARCH = "EXTRA_FROM_SEARCH";
        public static final String EXTRA_CATEGORY = "EXTRA_CATEGORY";

        private SlidingUpPanelLayout panelLayout;

        private RecyclerView recyclerView;
        private GridView gridView;
        private RecyclerView search_recyclerView;

        private SearchLayout searchLayout;
        private CookAdapter adapter;
        private CookAdapter searchAdapter;
        private HotsoItemAdapter panelAdapter;
        private View refresh, loadingView;

        /**
         * Last keyword searched; the panel and search-box listeners compare input against it to
         * skip a repeated search, and the delete button clears it.
         */
        private String searchStr;
        private boolean fromSearch = false;
        /**
         * Overwritten in initViews by the intent extra, so it becomes null when that extra is
         * absent.
         */
        private String category = "";


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            initSwipeBack(R.layout.cook_list_layout);
            initViews();
            // When the screen starts from a search, the category extra is used as the keyword for
            // the first search.
            if(fromSearch){
                showSearchRecyclerView(true);
                refreshSearchRecyclerView(category);
            }else{
                showSearchRecyclerView(false);
                refreshRecyclerView();
            }
            refreshPanelLayout();
            setListeners();
        }

        private void refreshPanelLayout() {
            panelAdapter = new HotsoItemAdapter(this);
            panelAdapter.setLoadingView(loadingView);
            gridView.setAdapter(panelAdapter);
            panelAdapter.start();
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String item = (String) parent.getAdapter().getItem(position);
                    // garbled hot-search entries fall back to a default keyword
                    if(item.contains("\uFFFD")){
                        item = "鸡蛋";
                    }
                    // Searches only a non-empty keyword that differs from the current one; an item
                    // holding the replacement character has already been swapped for the default
                    // keyword.
                    if(!TextUtils.isEmpty(item) && !item.equals(searchStr)){
                        search(item);
                    }
                }
            });
        }

        private void refreshRecyclerView() {
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager
                    .VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            // The click listener below reads the field adapter at click time, and the positions it
            // passes to toNext index that adapter's items.
            adapter = new CookAdapter(this, category);
            recyclerView.setAdapter(adapter);
            adapter.start();

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object object) {
                    toNext(position, object, adapter);
                }
            });
        }

        /**
         * Each call builds a new CookAdapter with its own SearchCookLoader for this keyword and
         * replaces the previous search adapter.
         */
        private void refreshSearchRecyclerView(String keyword) {
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager
                    .VERTICAL, false);
            search_recyclerView.setLayoutManager(manager);
            searchAdapter = new CookAdapter(this, new SearchCookLoader(keyword));
            searchAdapter.setCategory(keyword);
            search_recyclerView.setAdapter(searchAdapter);
            searchAdapter.start();

            searchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object object) {
                    // Reads the searchAdapter field when clicked, which is the adapter of the
                    // latest search because each refresh replaces it.
                    toNext(position, object, searchAdapter);
                }
            });
        }

        /**
         * Ignores taps whose object is not a Cook, null included; otherwise it starts the cloud
         * update and opens the detail screen at once, without waiting for the save.
         */
        private void toNext(final int position, Object object, final CookAdapter adapter) {
            if(object != null && object instanceof Cook){
                final Cook cook = (Cook) object;

                updateAllClick(position, cook, adapter);

                Intent intent = new Intent(CookActivity.this, CookMakeActivity.class);
                intent.putExtra(CookMakeActivity.EXTRA_COOK, cook);
                startActivity(intent);
            }
        }

        /**
         * The local copy changes only after a successful cloud save, and only if position still
         * indexes into the adapter's current items. The count string is then incremented, so "12"
         * becomes "13". A non-numeric count keeps its text, but the cook is still re-inserted and
         * the list redrawn.
         */
        private void updateAllClick(final int position, final Cook cook, final CookAdapter adapter) {
            CloudHelper.updateAllClick(cook.getCode(), cook.getCategory(), new SaveCallback() {
                @Override
                public void done(AVException e) {
                    if(e == null){
                        List<Cook> items = adapter.getItems();
                        if(items != null && !items.isEmpty() && position >=0 && position < items.size()){
                            try {
                                cook.setAllClick(""+(Integer.parseInt(cook.getAllClick())+1));
                            } catch (NumberFormatException e1) {
                                e1.printStackTrace();
                            }
                            // put the updated cook back at its original position
                            items.remove(cook);
                            items.add(position, cook);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }

        /**
         * Puts the keyword into the box and hides the keyboard, so a panel tap and a typed search
         * leave the same visible state; it then shows and reloads the search list.
         */
        private void search(String searchStr) {
            this.searchStr = searchStr;
            EditText edit = searchLayout.getEdit();
            Tools.hideSystemSoftInputKeyboard(edit);
            edit.setText(searchStr);

            showSearchRecyclerView(true);
            refreshSearchRecyclerView(searchStr);
        }

        private void showSearchRecyclerView(boolean show) {
            recyclerView.setVisibility(show ? View.GONE: View.VISIBLE);
            search_recyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        private void setListeners() {
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    panelAdapter.nextPage();
                }
            });

            // Clearing the box returns to the category list only when the screen did not start
            // from a search; otherwise the search list stays shown with its last results.
            searchLayout.getDel().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchLayout.getEdit().setText("");
                    searchStr = "";

                    if(!fromSearch){
                        showSearchRecyclerView(false);
                    }
                }
            });

            searchLayout.setOnSearch(new SearchLayout.OnSearch() {
                @Override
                public void onSearch(String str) {
                    // Empty input shows a hint toast instead of searching, and an unchanged
                    // keyword is ignored.
                    if(TextUtils.isEmpty(str)){
                        Tools.show("输入菜谱 如:糖醋排骨");
                       return;
                    }
                    if(str.equals(searchStr)){
                        return;
                    }
                    search(str);
                }
            });
        }

        private void initViews() {
            initToolbar(true, "菜谱");
            // Must run before onCreate picks which list to fill, because fromSearch and category
            // are set here.
            fromSearch = getIntent().getBooleanExtra(EXTRA_FROM_SEARCH, false);
            category = getIntent().getStringExtra(EXTRA_CATEGORY);
            panelLayout = (SlidingUpPanelLayout) findViewById
                    (R.id.sliding_layout);
            panelLayout.setOverlayed(true);
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            search_recyclerView = (RecyclerView) findViewById(R.id.search_recyclerView);

            gridView = (GridView) findViewById(R.id.hotso_girdview);

            searchLayout = (SearchLayout) findViewById(R.id.searchLayout);
            refresh = findViewById(R.id.iv_refresh);
            loadingView = findViewById(R.id.progress);

            CircleProgressBar progressBar = (CircleProgressBar) loadingView;
            progressBar.setColorScheme(R.color.color1,R.color.color2,R.color.color3,R.color.color4);
            // Enlarges the refresh icon's touch area by 20 on each side through UiUtil.
            UiUtil.expandViewTouchDelegate(refresh, 20, 20, 20, 20);
        }
}
