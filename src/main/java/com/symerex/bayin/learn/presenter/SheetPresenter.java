/*
 * Loads sheet music data for two kinds of screen. The category list and paged category contents go
 * to a SheetListView, and one sheet's details go to a SheetDetailView. Each constructor fills only
 * one of the two view fields. So loadSheets and loadSheetPage need a presenter built with a
 * SheetListView, and loadSheetDetail one built with a SheetDetailView. Every request builds the
 * call on the shared service and passes the parsed result to the view inside a try block; on
 * failure it shows the error message as a toast.
 */
package com.symerex.bayin.learn.presenter;

import com.symerex.bayin.common.model.BaseListModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.index.model.SheetDetailsModel;
import com.symerex.bayin.module.index.model.SheetMusicModel;

import java.util.List;

public class SheetPresenter {

    public interface SheetDetailView {
        void showSheetDetail(SheetDetailsModel model);
    }

    public interface SheetListView {
        /**
         * hasNext is 0 on the last page and 1 otherwise, as computed in loadSheetPage.
         */
        void showSheetPage(List<SheetMusicModel> sheets, int hasNext);

        /**
         * Receives the whole category list from loadSheets in one call, without paging.
         */
        void showSheets(List<SheetMusicModel> sheets);
    }

    SheetListView view;

    public SheetPresenter(SheetListView view) {
        this.view = view;
    }

    public void loadSheets() {
        HttpManager.INSTANCE.getService()
                .getSheetMusicCategories()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<List<SheetMusicModel>>() {
                    @Override
                    public void onSuccess(List<SheetMusicModel> sheetMusicModels) {
                        try {
                            view.showSheets(sheetMusicModels);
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

    SheetDetailView detailView;

    public SheetPresenter(SheetDetailView detailView) {
        this.detailView = detailView;
    }

    /**
     * id and page are passed to the service unchanged. The caller keeps the page counter and stops
     * when showSheetPage reports hasNext 0.
     */
    public void loadSheetPage(String id, int page) {
        HttpManager.INSTANCE.getService()
                .getSheetMusicList(id, page)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BaseListModel<SheetMusicModel>>() {
                    @Override
                    public void onSuccess(BaseListModel<SheetMusicModel> sheetMusicModelBaseListModel) {
                        try {
                            // current_page 1 with last_page 1 gives 0, so a single-page category
                            // reports no next page on its first load. A null current_page is
                            // caught below and the view is skipped.
                            final int state = sheetMusicModelBaseListModel.current_page.equals(sheetMusicModelBaseListModel.last_page) ? 0 : 1;
                            view.showSheetPage(sheetMusicModelBaseListModel.data, state);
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

    /**
     * sheetId is sent as a string without parsing, so a non-numeric value does not throw here.
     */
    public void loadSheetDetail(String sheetId) {
        HttpManager.INSTANCE.getService()
                .getSheetMusicDetail(sheetId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<SheetDetailsModel>() {
                    @Override
                    public void onSuccess(SheetDetailsModel sheetMusicModel) {
                        try {
                            // Exceptions from showSheetDetail are printed and swallowed inside
                            // onSuccess.
                            detailView.showSheetDetail(sheetMusicModel);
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
