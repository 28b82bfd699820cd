/*
 * Lists recommended cooks for one category in a vertical RecyclerView and opens CookMakeActivity
 * when one is tapped. The category comes from the arguments; it is handed to RecommendAdapter and
 * also kept in a field so that updateAllClick can send it with the cloud click update. A tap
 * starts the next screen at once. The click update reports back through a callback, and on success
 * it bumps the tapped item's count in the adapter's list.
 */
package dev.com.caipucookbook.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.adapter.BaseRecyclerAdapter;
import dev.com.caipucookbook.adapter.RecommendAdapter;
import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.ui.CookMakeActivity;

import java.util.List;

public class MealsRecommendFragment extends Fragment {

    private RecyclerView recyclerView;
    private String category;

    public static MealsRecommendFragment newInstance(String category) {
        MealsRecommendFragment instance = new MealsRecommendFragment();

        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CATEGORY", category);
        instance.setArguments(bundle);

        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.meals_recommend_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        refreshRecyclerView();
    }

    private void refreshRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // The field has to be set before any tap, since updateAllClick reads it; setting it here,
        // ahead of the click listener, keeps that order.
        category = getArguments().getString("EXTRA_CATEGORY");
        final RecommendAdapter adapter = new RecommendAdapter(getActivity(), category);
        recyclerView.setAdapter(adapter);
        adapter.start();

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position, Object data) {
                toNext(position, data, adapter);
            }
        });
    }


    /**
     * Data that is not a Cook is ignored. The Cook goes to CookMakeActivity as EXTRA_COOK without
     * waiting for the click update to finish.
     */
    public void toNext(int position, Object data, final RecommendAdapter adapter) {
        if (data != null && data instanceof Cook) {
            final Cook cook = (Cook) data;
            updateAllClick(position, cook, adapter);

            Intent intent = new Intent(getActivity(), CookMakeActivity.class);
            intent.putExtra("EXTRA_COOK", cook);
            startActivity(intent);
        }
    }

    /**
     * 点击量
     */
    private void updateAllClick(final int position, final Cook cook, final RecommendAdapter adapter) {
        // Nothing changes locally when the update fails. The bounds check guards against the
        // adapter's list having shrunk since the tap.
        CloudHelper.updateAllClick(cook.getCode(), category, new SaveCallback() {

            @Override
            public void done(AVException e) {
                if (e == null) {
                    List<Cook> items = adapter.getItems();
                    if (items == null || items.isEmpty() || position < 0 || position >= items.size()) {
                        return;
                    }

                    try {
                        // allClick is held as a string: "41" parses to 41, becomes 42 and is
                        // stored back as "42". A null or non-numeric value throws, is caught
                        // below, and leaves the list untouched.
                        int allClickInteger = Integer.parseInt(cook.getAllClick());
                        allClickInteger++;
                        cook.setAllClick("" + allClickInteger);

                        // remove finds the cook by equals, and add puts it back at the tapped
                        // position, so the row keeps its place before the adapter redraws.
                        items.remove(cook);
                        items.add(position, cook);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

        });
    }

}
