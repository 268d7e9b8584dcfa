/*
 * Shows one page of second-level categories, taken from a CategoryModel in the arguments, as a
 * four-column grid. A page holds at most eight entries, starting at index position × 8. Each cell
 * shows the category's name and image and opens ClassifyActivity with the category's id and name.
 * The arguments bundle must be set and hold both "position" and "category"; otherwise reading them
 * throws.
 */
package com.alvebex.wanlianhui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.common.base.BaseFragment;
import com.alvebex.wanlianhui.mine.ClassifyActivity;
import com.alvebex.wanlianhui.model.CategoryModel;
import com.alvebex.wanlianhui.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeClassifyFragment extends BaseFragment {

    RecyclerView rv;
    BaseQuickAdapter<CategoryModel.CatId2Bean, BaseViewHolder> adapter;
    ArrayList<String> list;

    String ARG_TITLES = "titles";
    String ARG_RES = "res";
    /**
     * Page index; page p covers categories 8p up to 8p+7.
     */
    private int position;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        position = getArguments().getInt("position");
        CategoryModel model = (CategoryModel) getArguments().getSerializable("category");
        List<CategoryModel.CatId2Bean> list = model.getCat_id_2();
        List<CategoryModel.CatId2Bean> ls = new ArrayList<>();
        int count = list.size();
        // 每页最多8个分类
        for (int i = position * 8; i < count; i++) {
            // With 19 categories and position 2, i starts at 16, so ls gets items 16 to 18;
            // position 0 gets items 0 to 7. The loop runs on to count but adds nothing once ls
            // holds 8.
            if (ls.size() < 8) {
                ls.add(list.get(i));
            }
        }
        // The fragment's layout root must itself be the RecyclerView, since the view is cast
        // directly.
        rv = (RecyclerView) view;
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv.setAdapter(adapter = new BaseQuickAdapter<CategoryModel.CatId2Bean, BaseViewHolder>(R.layout.list_item_home_head_menu, ls) {
            @Override
            protected void convert(BaseViewHolder helper, final CategoryModel.CatId2Bean item) {
                helper.setText(R.id.tv_home_menu_title, item.getName());
                GlideUtils.loadImageNormal(HomeClassifyFragment.this.getContext(), item.getImage(), helper.getView(R.id.iv_home_menu));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is made a String with + "", so ClassifyActivity receives cat_id_2
                        // as a string extra.
                        HomeClassifyFragment.this.startActivity(new Intent(HomeClassifyFragment.this.getContext(), ClassifyActivity.class).putExtra("cat_id_2", item.getId() + "").putExtra("title", item.getName()));
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Caps the shown count at 8; ls already holds at most 8, so with this data the
                // count is unchanged.
                if (super.getItemCount() <= 8) {
                    return super.getItemCount();
                } else {
                    return 8;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classyfy_list;
    }
}
