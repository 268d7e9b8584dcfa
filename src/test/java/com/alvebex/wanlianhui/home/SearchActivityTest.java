package com.alvebex.wanlianhui.home;

import static com.alvebex.wanlianhui.Views.row;
import static com.alvebex.wanlianhui.Views.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alvebex.wanlianhui.MainActivity;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.ShopTestBase;
import com.alvebex.wanlianhui.model.GoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

/**
 * Search from the main screen's icon: the keywords, typed and tapped words, a result's detail.
 */
public class SearchActivityTest extends ShopTestBase {

    @SuppressWarnings("unchecked")
    private static String names(RecyclerView rv) {
        return ((BaseQuickAdapter<GoodsBean, ?>) rv.getAdapter()).getData().stream().map(GoodsBean::getGoods_name).collect(Collectors.joining(","));
    }

    @Test
    public void tappedOrTypedWordsListTheMatchingGoodsAndARowOpensItsDetail() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        RecyclerView keywords = search.findViewById(R.id.rv_keyword);
        RecyclerView rv = search.findViewById(R.id.rv);
        waitFor(() -> keywords.getAdapter() != null && keywords.getAdapter().getItemCount() == 5);
        assertEquals("罗马杆", text(row(keywords, 4), R.id.tv_type));
        row(keywords, 1).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("纱帘", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals("白色透光纱帘", names(rv));

        ((EditText) search.findViewById(R.id.et_search)).setText(" 防晒 ");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> names(rv).equals("隔热防晒窗帘"));
        row(rv, 0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("goods_id"));
    }

    @Test
    public void anEmptyWordIsRefusedAndNoMatchClearsTheResults() {
        logIn();
        SearchActivity search = open(SearchActivity.class, new Intent());
        EditText word = search.findViewById(R.id.et_search);
        RecyclerView rv = search.findViewById(R.id.rv);
        word.setText("卷帘");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        word.setText("  ");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertEquals(1, rv.getAdapter().getItemCount());
        word.setText("沙发");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("没有更多商品了", ShadowToast.getTextOfLatestToast());
    }
}
