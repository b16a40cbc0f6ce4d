/*
 * Runs a paged sheet-music search by keyword and gives each page to the SheetSearchView, along
 * with a flag saying whether another page exists. The caller keeps the keyword and page number, so
 * each call is an independent request. Errors appear only as a toast.
 */
package com.symerex.bayin.learn.presenter;

import com.symerex.bayin.common.model.BaseListModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.index.model.SheetMusicModel;

import java.util.List;

public class SheetSearchPresenter {

    public interface SheetSearchView {
        void showSearchPage(List<SheetMusicModel> sheets, int hasNext);
    }

    SheetSearchView view;

    public SheetSearchPresenter(SheetSearchView view) {
        this.view = view;
    }

    /**
     * keyword and page reach the service unchanged, so the same keyword must be resent with each
     * next page.
     */
    public void loadSearchPage(String keyword, int page) {
        HttpManager.INSTANCE.getService()
                .searchSheetMusic(keyword, page)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BaseListModel<SheetMusicModel>>() {
                    @Override
                    public void onSuccess(BaseListModel<SheetMusicModel> sheetMusicModelBaseListModel) {
                        try {
                            // The flag is 0 when current_page equals last_page and 1 otherwise:
                            // page 4 of 4 gives 0. Exceptions from a null field or from the view
                            // are printed, not rethrown.
                            final int state = sheetMusicModelBaseListModel.current_page.equals(sheetMusicModelBaseListModel.last_page) ? 0 : 1;
                            view.showSearchPage(sheetMusicModelBaseListModel.data, state);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        ToastUtils.show(errorMsg);
                    }
                });
    }
}
