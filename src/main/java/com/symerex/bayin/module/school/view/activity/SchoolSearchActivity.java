/*
 * Drives one search screen whose data source, hint, hot-search code and result panel are all
 * chosen by the "type" intent extra held in searchType. A search starts when the user presses the
 * keyboard's search action or taps a history or hot tag. doSearch or searchWithKeyword then stores
 * keyword, resets page to 1, swaps the history area for that type's result panel, calls one
 * presenter and saves the keyword to history. The presenters answer through the view callbacks
 * further down, which fill the matching adapter. Those callbacks, the refresh and load-more hooks
 * and the filter buttons all share keyword, page and the sort flags. onCreate must bind views and
 * build every presenter before initViews, which wires the lists and sends the hot-search request.
 */
package com.symerex.bayin.module.school.view.activity;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.symerex.bayin.R;
import com.symerex.bayin.learn.presenter.SheetSearchPresenter;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.flowlayout.FlowLayout;
import com.symerex.bayin.common.views.flowlayout.TagAdapter;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.common.views.viewpager.NoScrollViewPager;
import com.symerex.bayin.module.community.view.fragment.CommunityUserFragment;
import com.symerex.bayin.module.community.view.fragment.CommunityWorksFragment;
import com.symerex.bayin.module.course.model.CourserListModel;
import com.symerex.bayin.module.course.view.adapter.CourseListAdapter;
import com.symerex.bayin.module.curriculum.view.adapter.LessonListItemAdapter;
import com.symerex.bayin.module.index.model.ArticlesModel;
import com.symerex.bayin.module.index.model.IndexListCmsModel;
import com.symerex.bayin.module.index.model.SheetMusicModel;
import com.symerex.bayin.module.index.view.adapter.SheetListAdapter;
import com.symerex.bayin.module.learnsound.model.LearnSoundModel;
import com.symerex.bayin.module.learnsound.view.adapter.LearnSoundSchoolAdapter;
import com.symerex.bayin.module.school.model.ListSchoolCourseModel;
import com.symerex.bayin.module.school.model.SchoolListModel;
import com.symerex.bayin.module.school.model.SchoolNewsListModel;
import com.symerex.bayin.module.school.model.SearchHotModel;
import com.symerex.bayin.module.school.model.SelectCityListModel;
import com.symerex.bayin.module.school.view.adapter.SchoolListAdapter;
import com.symerex.bayin.module.school.view.adapter.SearchAdapter;
import com.symerex.bayin.module.user.view.adapter.TabFragmentAdapter;
import com.symerex.bayin.school.bean.InstrumentItem;
import com.symerex.bayin.school.presenter.CourseListPresenter;
import com.symerex.bayin.school.presenter2.SchoolPresenter;
import com.symerex.bayin.school.presenter2.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the callback interfaces of all six presenters so each can post results back here; two
 * pairs share simple names across packages, so one of each pair is written fully qualified.
 */
public class SchoolSearchActivity extends BaseActivity implements SearchPresenter.SearchView, com.symerex.bayin.feature.school.presenter.SchoolPresenter.CmsListView, SchoolPresenter.SchoolNewsView
        , SheetSearchPresenter.SheetSearchView, CourseListPresenter.CourseListView, com.symerex.bayin.feature.shop.presenter.CourseListPresenter.CourseListView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tab)
    TabLayout tab_layout;
    @BindView(R.id.nsv_scroll_one_vp)
    NoScrollViewPager nsvScrollOneVp;

    @BindView(R.id.ll_community)
    LinearLayout ll_community;
    @BindView(R.id.tag_hot)
    TagFlowLayout tagHot;
    @BindView(R.id.tag_record)
    TagFlowLayout tagRecord;

    @BindView(R.id.ll_learn)
    LinearLayout llLearn;

    @BindView(R.id.ll_lesson)
    LinearLayout llLesson;
    @BindView(R.id.tv_lesson_address)
    TextView tvLessonAddress;
    @BindView(R.id.tv_lesson_new)
    TextView tvLessonNew;
    @BindView(R.id.tv_lesson_price)
    TextView tvLessonPrice;

    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.tv_school_all)
    TextView tvSchoolAll;
    @BindView(R.id.tv_school_address)
    TextView tvSchoolAddress;

    @BindView(R.id.ll_sheet)
    LinearLayout llSheet;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;

    /**
     * Besides community statistics, this presenter also serves the hot-search request for every
     * search type in selectSearchType.
     */
    private SearchPresenter communityPresenter;
    private LearnSoundSchoolAdapter learnAdapter;
    private com.symerex.bayin.feature.school.presenter.SchoolPresenter learnPresenter;
    SearchAdapter communityAdapter;

    private LessonListItemAdapter lessonAdapter;
    private CourseListPresenter lessonPresenter;

    private SchoolListAdapter schoolAdapter;
    private SchoolPresenter schoolPresenter;
    private com.symerex.bayin.feature.shop.presenter.CourseListPresenter coursePresenter;
    private CourseListAdapter courseAdapter;
    private SheetSearchPresenter sheetPresenter;
    private SheetListAdapter sheetAdapter;
    /**
     * Read once from the intent and sent unchanged with every video course request, including
     * refresh and load-more.
     */
    private String videoId;
    private TabFragmentAdapter fragmentAdapter;
    private CommunityUserFragment userFragment;
    private CommunityWorksFragment worksFragment;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> tabTitles;

    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    @BindView(R.id.recyclerView_learn)
    RefreshRecyclerView recyclerViewLearn;
    @BindView(R.id.recyclerView_lesson)
    RefreshRecyclerView recyclerViewLesson;
    @BindView(R.id.recyclerView_school)
    RefreshRecyclerView recyclerViewSchool;
    @BindView(R.id.recyclerView_sheet)
    RefreshRecyclerView recyclerViewSheet;
    @BindView(R.id.recyclerView_video)
    RefreshRecyclerView recyclerViewVideo;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.sv_search)
    ScrollView svSearch;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    /**
     * A single page counter shared by all result lists; only one panel is active per screen, so
     * one counter is enough. Each new search and each refresh sets it to 1, and each load-more
     * adds 1.
     */
    private int page = 1;
    /**
     * One of "community", "institution", "organiza", "index", "sheet" or "video"; every switch in
     * this class branches on it, and a value outside these matches no case.
     */
    String searchType;

    /**
     * Lesson sort flags hold "1" or "0" once a lesson filter button is tapped; until then they
     * stay null and are passed to the presenter as null.
     */
    private String lessonAddressSort;
    private String lessonNewSort;
    /**
     * Set to "1" or "0" by the school filter buttons and null before either is tapped, so the
     * first school search sends null.
     */
    private String schoolAddressSort;
    /**
     * The last searched keyword, reused by filter taps, refresh and load-more so they repeat the
     * same query.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_search_act);
        ButterKnife.bind(this);
        // searchType must be read before initViews, because the adapters, hint and hot-search
        // request all depend on it.
        searchType = getIntent().getStringExtra("type");
        videoId = getIntent().getStringExtra("video_id");
        communityPresenter = new SearchPresenter(this);
        learnPresenter = new com.symerex.bayin.feature.school.presenter.SchoolPresenter(this);
        lessonPresenter = new CourseListPresenter(this);
        schoolPresenter = new SchoolPresenter(this);
        sheetPresenter = new SheetSearchPresenter(this);
        coursePresenter = new com.symerex.bayin.feature.shop.presenter.CourseListPresenter(this);
        // Runs after all presenters exist, since initViews ends by sending the hot-search request
        // through communityPresenter.
        initViews();
    }

    @OnClick({R.id.tv_close, R.id.iv_clear, R.id.tv_lesson_address, R.id.tv_lesson_new, R.id.tv_school_address, R.id.tv_school_all, R.id.iv_delete, 2131362194})
    public void onViewClicked(View view) {
        // Routes clicks from the close, clear, history-delete and filter buttons bound in the
        // annotation above.
        switch (view.getId()) {
            case R.id.iv_delete:
                showClearConfirm();
                break;
            case R.id.tv_close:
                hideKeyboard();
                finish();
                break;
            // Emptying the field also fires afterTextChanged, which clears communityAdapter; that
            // is why the community case below clears no adapter itself.
            case R.id.iv_clear:
                etSearch.setText("");
                ivSearchIcon.setVisibility(View.VISIBLE);
                // Returns the current type to the history view and empties its result list, so the
                // old results are gone before the next search.
                switch (searchType) {
                    case "community":
                        showCommunityPanel(false);
                        break;
                    case "institution":
                        showLearnPanel(false);
                        learnAdapter.clear();
                        break;
                    case "organiza":
                        showSchoolPanel(false);
                        schoolAdapter.clear();
                        break;
                    case "index":
                        showLessonPanel(false);
                        lessonAdapter.clear();
                        break;
                    case "sheet":
                        showSheetPanel(false);
                        sheetAdapter.clear();
                        break;
                    case "video":
                        showVideoPanel(false);
                        courseAdapter.clear();
                        break;
                }
                break;
            // The two lesson filters act as exclusive choices: the setters write lessonNewSort and
            // lessonAddressSort before the reload, so the request sees the new flags, e.g. tapping
            // address sends new="0", address="1".
            case R.id.tv_lesson_address:
                setLessonNewChecked(false);
                setLessonAddressChecked(true);
                page = 1;
                lessonPresenter.loadCoursesByTeacher(lessonNewSort, lessonAddressSort, keyword, page);
                break;
            case R.id.tv_lesson_new:
                setLessonNewChecked(true);
                setLessonAddressChecked(false);
                page = 1;
                lessonPresenter.loadCoursesByTeacher(lessonNewSort, lessonAddressSort, keyword, page);
                break;
            // The school setters only restyle, so schoolAddressSort is set here by hand before
            // reloading page 1.
            case R.id.tv_school_address:
                setSchoolAllChecked(false);
                setSchoolAddressChecked(true);
                page = 1;
                schoolAddressSort = "1";
                schoolPresenter.loadSchoolNewsByRegion(page, keyword, schoolAddressSort);
                break;
            case R.id.tv_school_all:
                setSchoolAllChecked(true);
                setSchoolAddressChecked(false);
                page = 1;
                schoolAddressSort = "0";
                schoolPresenter.loadSchoolNewsByRegion(page, keyword, schoolAddressSort);
                break;
        }
    }

    /**
     * Confirming overwrites the stored history with an empty string; loadSearchRecords then finds
     * no entries and shows an empty tag list.
     */
    private void showClearConfirm() {
        new AlertDialog.Builder(context)
                .setMessage("确认清空？")
                .setPositiveButton(getString(R.string.string_confirm), (dialog, which) -> {
                    PrefsHelper.getInstance().putString("search_record", "");
                    loadSearchRecords();
                })
                .setNegativeButton(getString(R.string.string_cancel), null)
                .show();
    }

    /**
     * Keeps the sort flag and the button style in step: checked gives "1" with dark text and
     * stroke background, unchecked gives "0" with grey text and a filled background.
     */
    private void setLessonAddressChecked(boolean enable) {
        lessonAddressSort = enable ? "1" : "0";
        tvLessonAddress.setTextColor(getResources().getColor(enable ? R.color.c_252628 : R.color.c_999da6));
        tvLessonAddress.setBackground(enable ? getResources().getDrawable(R.drawable.stroke_999da6) : getResources().getDrawable(R.drawable.elipse_f7f9fc_r36));
    }

    private void setLessonNewChecked(boolean enable) {
        lessonNewSort = enable ? "1" : "0";
        tvLessonNew.setTextColor(getResources().getColor(enable ? R.color.c_252628 : R.color.c_999da6));
        tvLessonNew.setBackground(enable ? getResources().getDrawable(R.drawable.stroke_999da6) : getResources().getDrawable(R.drawable.elipse_f7f9fc_r36));
    }


    /**
     * Unlike the lesson setters, these two change only styling; the calling click branch sets
     * schoolAddressSort.
     */
    private void setSchoolAddressChecked(boolean enable) {
        tvSchoolAddress.setTextColor(getResources().getColor(enable ? R.color.c_252628 : R.color.c_999da6));
        tvSchoolAddress.setBackground(enable ? getResources().getDrawable(R.drawable.stroke_999da6) : getResources().getDrawable(R.drawable.elipse_f7f9fc_r36));
    }

    private void setSchoolAllChecked(boolean enable) {
        tvSchoolAll.setTextColor(getResources().getColor(enable ? R.color.c_252628 : R.color.c_999da6));
        tvSchoolAll.setBackground(enable ? getResources().getDrawable(R.drawable.stroke_999da6) : getResources().getDrawable(R.drawable.elipse_f7f9fc_r36));
    }

    /**
     * Sends a hot-search request with a code fixed per search type; the result arrives in
     * showHotSearch. A type with no case sends nothing, so the hot tags stay empty.
     */
    private void selectSearchType() {
        switch (searchType) {
            case "community":
                communityPresenter.loadHotSearch("1");
                break;
            case "index":
                communityPresenter.loadHotSearch("2");
                break;
            case "video":
                communityPresenter.loadHotSearch("3");
                break;
            case "sheet":
                communityPresenter.loadHotSearch("4");
                break;
            case "organiza":
                communityPresenter.loadHotSearch("23");
                break;
            case "institution":
                communityPresenter.loadHotSearch("22");
                break;
        }
    }

    /**
     * History is stored under "search_record" as comma-separated keywords, newest first, each
     * followed by a comma, e.g. "piano,violin,". Splitting gives ["piano","violin"]; empty pieces
     * are skipped so an empty or malformed value yields fewer tags instead of blank ones.
     */
    private void loadSearchRecords() {
        List<String> datas = new ArrayList<>();
        String records = PrefsHelper.getInstance().getString("search_record", "");
        if (!StringUtils.isEmpty(records)) {
            String[] recordArray = records.split(",");
            for (int i = 0; i < recordArray.length; i++) {
                if (!StringUtils.isEmpty(recordArray[i])) {
                    datas.add(recordArray[i]);
                }
            }
        }

        // A new adapter is set on every call, so the tag list always shows exactly what is stored
        // at that moment.
        tagRecord.setAdapter(new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String model) {
                View tagView = View.inflate(context, R.layout.item_search_record, null);
                TextView tagText = (TextView) tagView.findViewById(R.id.tv_text);
                FrameLayout tagParent = (FrameLayout) tagView.findViewById(R.id.ff_parent);
                tagText.setText(model);
                // Tapping a history tag hides the keyboard, fills the field with the cursor at the
                // end, and runs the search directly instead of waiting for the keyboard action.
                tagParent.setOnClickListener(v -> {
                    hideKeyboard();
                    etSearch.setText(model);
                    etSearch.setSelection(model.length());
                    searchWithKeyword(model);
                });
                return tagView;
            }
        });
    }

    /**
     * Same flow as doSearch, except the keyword comes from a tapped tag and is not trimmed. An
     * empty keyword still overwrites the field but starts no request and saves nothing.
     */
    private void searchWithKeyword(String model) {
        keyword = model;
        if (StringUtils.isNotEmpty(model)) {
            page = 1;
            switch (searchType) {
                case "community":
                    showCommunityPanel(true);
                    communityPresenter.loadStatistics(model);
                    break;
                case "organiza":
                    showSchoolPanel(true);
                    schoolPresenter.loadSchoolNewsByRegion(page, model, schoolAddressSort);
                    break;
                case "index":
                    showLessonPanel(true);
                    lessonPresenter.loadCoursesByTeacher(lessonNewSort, lessonAddressSort, model, page);
                    break;
                case "institution":
                    showLearnPanel(true);
                    learnPresenter.loadFilteredList(page, model);
                    break;
                case "video":
                    showVideoPanel(true);
                    coursePresenter.loadCourses(model,videoId);
                    break;
                case "sheet":
                    showSheetPanel(true);
                    sheetPresenter.loadSearchPage(model, page);
                    break;
            }
            // Saved after the request is sent, so a tag search moves that keyword to history only
            // if it was not already stored.
            saveSearchRecord(model);
        }
    }

    /**
     * Prepends a new keyword to the stored history and refreshes the tags; a keyword already
     * present is neither moved nor re-added.
     */
    private void saveSearchRecord(String model) {
        String records = PrefsHelper.getInstance().getString("search_record", "");
        // Prefixing a comma makes every stored entry look like ",word,", so the check matches
        // whole entries only: with "piano,pia," the keyword "pia" is found, but "pi" is not.
        if (!("," + records).contains("," + model + ",")) {
            String[] recordArray = records.split(",");
            // keep at most six records: drop the oldest one
            if (recordArray.length >= 6) {
                // With six stored entries "f,e,d,c,b,a," (length 12), recordArray[5] is "a", so
                // substring(0, 12 - 1 - 1) leaves "f,e,d,c,b,", and adding "g" yields six entries
                // again.
                records = records.substring(0, records.length() - recordArray[5].length() - 1);
            }
            // The trailing comma already on records keeps the ",word," shape that the duplicate
            // check and the split both rely on; on empty history the result is just "word,".
            PrefsHelper.getInstance().putString("search_record", model + "," + records);
            loadSearchRecords();
        }
    }

    /**
     * Each show*Panel method flips between the history area (flContent and the delete icon) and
     * one result panel; true shows results, false shows history again.
     */
    private void showCommunityPanel(boolean hasSearch) {
        flContent.setVisibility(hasSearch ? View.GONE : View.VISIBLE);
        iv_delete.setVisibility(hasSearch ? View.GONE : View.VISIBLE);
        ll_community.setVisibility(hasSearch ? View.VISIBLE : View.GONE);
    }

    private void showLearnPanel(boolean hasSearch) {
        flContent.setVisibility(hasSearch ? View.GONE : View.VISIBLE);
        iv_delete.setVisibility(hasSearch ? View.GONE : View.VISIBLE);
        llLearn.setVisibility(hasSearch ? View.VISIBLE : View.GONE);
    }

    private void showLessonPanel(boolean hasSearch) {
        flContent.setVisibility(hasSearch ? View.GONE : View.VISIBLE);
        iv_delete.setVisibility(hasSearch ? View.GONE : View.VISIBLE);
        llLesson.setVisibility(hasSearch ? View.VISIBLE : View.GONE);
    }

    private void showSchoolPanel(boolean hasSearch) {
        flContent.setVisibility(hasSearch ? View.GONE : View.VISIBLE);
        iv_delete.setVisibility(hasSearch ? View.GONE : View.VISIBLE);
        llSchool.setVisibility(hasSearch ? View.VISIBLE : View.GONE);
    }

    private void showSheetPanel(boolean hasSearch) {
        flContent.setVisibility(hasSearch ? View.GONE : View.VISIBLE);
        iv_delete.setVisibility(hasSearch ? View.GONE : View.VISIBLE);
        llSheet.setVisibility(hasSearch ? View.VISIBLE : View.GONE);
    }

    private void showVideoPanel(boolean hasSearch) {
        flContent.setVisibility(hasSearch ? View.GONE : View.VISIBLE);
        iv_delete.setVisibility(hasSearch ? View.GONE : View.VISIBLE);
        llVideo.setVisibility(hasSearch ? View.VISIBLE : View.GONE);
    }

    /**
     * The keyword is trimmed before the empty check, so input of only spaces starts no search and
     * is not saved.
     */
    private void doSearch() {
        keyword = etSearch.getText().toString().trim();
        if (StringUtils.isNotEmpty(keyword)) {
            page = 1;
            switch (searchType) {
                case "community":
                    showCommunityPanel(true);
                    communityPresenter.loadStatistics(keyword);
                    break;
                case "organiza":
                    showSchoolPanel(true);
                    schoolPresenter.loadSchoolNewsByRegion(page, keyword, schoolAddressSort);
                    break;
                case "index":
                    showLessonPanel(true);
                    lessonPresenter.loadCoursesByTeacher(lessonNewSort, lessonAddressSort, keyword, page);
                    break;
                case "institution":
                    showLearnPanel(true);
                    learnPresenter.loadFilteredList(page, keyword);
                    break;
                case "video":
                    showVideoPanel(true);
                    coursePresenter.loadCourses(keyword,videoId);
                    break;
                case "sheet":
                    showSheetPanel(true);
                    sheetPresenter.loadSearchPage(keyword, page);
                    break;
            }
            saveSearchRecord(keyword);
        }
    }

    /**
     * Every result list gets a layout manager, an adapter and refresh/load-more hooks that repeat
     * the request with the current keyword; the setup ends by setting the hint, the input
     * listeners and the initial hot and history data.
     */
    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        communityAdapter = new SearchAdapter(context, searchType);
        recyclerView.setAdapter(communityAdapter);
        // The community list only dismisses its spinner on refresh; community results are shown in
        // the fragments built by showStatistics.
        recyclerView.addRefreshAction(() -> {
            recyclerView.dismissSwipeRefresh();
        });

        recyclerViewLearn.setLayoutManager(new LinearLayoutManager(this));
        learnAdapter = new LearnSoundSchoolAdapter(context);
        recyclerViewLearn.setAdapter(learnAdapter);
        // Refresh resets page to 1, which the result callback reads as a signal to clear the list
        // before adding data.
        recyclerViewLearn.addRefreshAction(() -> {
            page = 1;
            learnPresenter.loadFilteredList(page, keyword);
        });
        // Load-more raises page first, so the callback sees page above 1 and appends instead of
        // clearing.
        recyclerViewLearn.setLoadMoreAction(() -> {
            page += 1;
            learnPresenter.loadFilteredList(page, keyword);
        });

        recyclerViewLesson.setLayoutManager(new LinearLayoutManager(this));
        lessonAdapter = new LessonListItemAdapter(this);
        recyclerViewLesson.setAdapter(lessonAdapter);
        recyclerViewLesson.addRefreshAction(() -> {
            page = 1;
            lessonPresenter.loadCoursesByTeacher(lessonNewSort, lessonAddressSort, keyword, page);
        });
        recyclerViewLesson.setLoadMoreAction(() -> {
            page += 1;
            lessonPresenter.loadCoursesByTeacher(lessonNewSort, lessonAddressSort, keyword, page);
        });

        recyclerViewSchool.setLayoutManager(new LinearLayoutManager(this));
        schoolAdapter = new SchoolListAdapter(this);
        recyclerViewSchool.setAdapter(schoolAdapter);
        recyclerViewSchool.addRefreshAction(() -> {
            page = 1;
            schoolPresenter.loadSchoolNewsByRegion(page, keyword, schoolAddressSort);
        });
        recyclerViewSchool.setLoadMoreAction(() -> {
            page += 1;
            schoolPresenter.loadSchoolNewsByRegion(page, keyword, schoolAddressSort);
        });

        recyclerViewSheet.setLayoutManager(new LinearLayoutManager(this));
        sheetAdapter = new SheetListAdapter(this);
        recyclerViewSheet.setAdapter(sheetAdapter);
        recyclerViewSheet.addRefreshAction(() -> {
            page = 1;
            sheetPresenter.loadSearchPage(keyword, page);
        });
        recyclerViewSheet.setLoadMoreAction(() -> {
            page += 1;
            sheetPresenter.loadSearchPage(keyword, page);
        });

        recyclerViewVideo.setLayoutManager(new LinearLayoutManager(this));
        courseAdapter = new CourseListAdapter(this);
        recyclerViewVideo.setAdapter(courseAdapter);
        // Video refresh and load-more send the same request and leave page unchanged; whether
        // showCourses clears the list depends on page as set by the last search.
        recyclerViewVideo.addRefreshAction(() -> {
            coursePresenter.loadCourses(keyword,videoId);
        });
        recyclerViewVideo.setLoadMoreAction(() -> {
            coursePresenter.loadCourses(keyword,videoId);
        });

        // Only the hint differs per type here; a type with no case keeps the layout's default
        // hint.
        switch (searchType) {
            case "community":
                etSearch.setHint("搜索您感兴趣的内容");
                break;
            case "institution":
                etSearch.setHint("输入您想找的学府");
                break;
            case "organiza":
                etSearch.setHint("输入您想找的机构");
                break;
            case "video":
                etSearch.setHint("请输入您想看的课程");
                break;
            case "sheet":
                etSearch.setHint("请输入您想要的曲谱");
                break;
            case "index":
                etSearch.setHint("请输入您想要搜索的课程");
                break;
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the clear button and hides the search icon; the icon comes
                // back only through the clear button.
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    ivSearchIcon.setVisibility(View.GONE);
                } else {
                    // When the text becomes empty, the community list is hidden and emptied here,
                    // whatever the search type.
                    ivClear.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    communityAdapter.clear();
                }
            }
        });
        // Only the keyboard's search action triggers a search, and returning true marks that
        // action as handled; other actions return false and get the default behavior.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                doSearch();
                return true;
            }
            return false;
        });

        // Both run last, after adapters exist, so history and hot tags appear before the user
        // types anything.
        selectSearchType();
        loadSearchRecords();
    }

    /**
     * Sheet results: page 1 clears the list and stops the refresh spinner before adding rows;
     * later pages append. isNextPage of 0 disables load-more, and any other value keeps it on.
     */
    @Override
    public void showSearchPage(List<SheetMusicModel> datas, int isNextPage) {
        if (page == 1) {
            recyclerViewSheet.dismissSwipeRefresh();
            sheetAdapter.clear();
        }
        sheetAdapter.addAll(datas);
        // The empty state is judged on the whole list after appending, so an empty later page
        // after earlier rows shows no empty view.
        if (sheetAdapter.getDatas().size() == 0) sheetAdapter.setShowEmpty(true);
        else sheetAdapter.setShowEmpty(false);
        if (isNextPage == 0) recyclerViewSheet.showNoMore();
        else recyclerViewSheet.openLoadMore();
    }

    @Override
    public void showLoadError() {

    }

    /**
     * School results follow the same page-1-clears, later-pages-append pattern as the sheet list.
     */
    @Override
    public void showNews(List<SchoolListModel> news, int isNextPage) {
        if (page == 1) {
            recyclerViewSchool.dismissSwipeRefresh();
            schoolAdapter.clear();
        }
        schoolAdapter.addAll(news);
        if (schoolAdapter.getDatas().size() == 0) schoolAdapter.setShowEmpty(true);
        else schoolAdapter.setShowEmpty(false);
        if (isNextPage == 0) recyclerViewSchool.showNoMore();
        else recyclerViewSchool.openLoadMore();
    }

    @Override
    public void showRegion(SchoolNewsListModel.DiquBean mDiqu) {

    }

    @Override
    public void showCities(SelectCityListModel model) {
    }


    /**
     * Builds a tab label whose title holds HTML span markup; Html.fromHtml renders that markup,
     * and only the first tab starts in the dark selected color.
     */
    public View createTabView(int index) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.home_frag_custom_tab, null);
        TextView tv = (TextView) tabView.findViewById(R.id.tv_tab);
        tv.setText(Html.fromHtml(tabTitles.get(index)));

        if (index == 0) {
            tv.setTextColor(getResources().getColor(R.color.c_252628));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            tv.setTextColor(getResources().getColor(R.color.c_82858c));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
        tv.getPaint().setFakeBoldText(true);
        tv.setTypeface(Typeface.SANS_SERIF);
        return tabView;
    }

    /**
     * Called after a community search with user and work counts; it rebuilds both tab fragments
     * and the pager adapter on each search, so the fragments always carry the current keyword.
     */
    @Override
    public void showStatistics(int users, int works) {
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        // Both branches produce the same title markup; a count of 0 puts "0" in the grey span, and
        // any other count puts its number there.
        if (users != 0) {
            tabTitles.add("用户 <span style=\"color: #82858C\">" + users + "</span>");
        } else {
            tabTitles.add("用户 <span style=\"color: #82858C\">0</span>");
        }
        if (works != 0) {
            tabTitles.add("作品 <span style=\"color: #82858C\">" + works + "</span>");
        } else {
            tabTitles.add("作品 <span style=\"color: #82858C\">0</span>");
        }

        userFragment = new CommunityUserFragment(keyword);
        worksFragment = new CommunityWorksFragment(keyword);

        fragments.add(userFragment);
        fragments.add(worksFragment);

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), this, fragments, tabTitles, false);
        // Swiping is turned off, so pages change only through the tabs; an offscreen limit equal
        // to the fragment count keeps both pages alive while switching.
        nsvScrollOneVp.setPagingEnabled(false);
        nsvScrollOneVp.setAdapter(fragmentAdapter);
        nsvScrollOneVp.setCurrentItem(0);
        nsvScrollOneVp.setOffscreenPageLimit(fragments.size());

        tab_layout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        // setupWithViewPager creates the tabs from the adapter titles, so custom views can only be
        // attached after this call.
        tab_layout.setupWithViewPager(nsvScrollOneVp);
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }

        // Restyles the label's text color on each selection change; the bold fake text and
        // sans-serif face are set again on every change.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                    tv.setTextColor(getResources().getColor(R.color.c_262626));
                    tv.getPaint().setFakeBoldText(true);
                    tv.setTypeface(Typeface.SANS_SERIF);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                    tv.setTextColor(getResources().getColor(R.color.c_82858c));
                    tv.getPaint().setFakeBoldText(true);
                    tv.setTypeface(Typeface.SANS_SERIF);
                }
            }
        });
    }

    @Override
    public void showList(IndexListCmsModel indexListCmsModel, int isNextPage) {
        // A null model or null data is ignored completely, including the page-1 clear and the
        // refresh spinner.
        if (indexListCmsModel != null && indexListCmsModel.data != null) {
            if (page == 1) {
                recyclerViewLearn.dismissSwipeRefresh();
                learnAdapter.clear();
            }
            learnAdapter.addAll(indexListCmsModel.data);
            // This adapter uses setEmpty rather than setShowEmpty, with the same rule: the empty
            // view is shown only when no rows have accumulated.
            if (learnAdapter.getDatas().size() == 0) learnAdapter.setEmpty(true);
            else learnAdapter.setEmpty(false);
            if (isNextPage == 0) recyclerViewLearn.showNoMore();
            else recyclerViewLearn.openLoadMore();
        }
    }

    @Override
    public void showLearnSound(LearnSoundModel model) {
    }

    @Override
    public void showHotSearch(List<SearchHotModel> data) {
        // Hot tags reuse the history tag layout; a tap fills the field and runs searchWithKeyword,
        // which also adds the keyword to history. Unlike a history tap, it does not hide the
        // keyboard.
        tagHot.setAdapter(new TagAdapter<SearchHotModel>(data) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHotModel model) {
                View tagView = View.inflate(context, R.layout.item_search_record, null);
                TextView tagText = (TextView) tagView.findViewById(R.id.tv_text);
                FrameLayout tagParent = (FrameLayout) tagView.findViewById(R.id.ff_parent);
                tagText.setText(model.keyword);
                tagParent.setOnClickListener(v -> {
                    etSearch.setText(model.keyword);
                    etSearch.setSelection(model.keyword.length());
                    searchWithKeyword(model.keyword);
                });
                return tagView;
            }
        });
    }

    @Override
    public void onCoursePage(ListSchoolCourseModel listSchoolCourseModel, int isNextPage) {
        // Lesson results stop the refresh spinner on every page, not just page 1, then clear only
        // when page is 1.
        recyclerViewLesson.dismissSwipeRefresh();
        if (page == 1) lessonAdapter.clear();
        lessonAdapter.addAll(listSchoolCourseModel.data);
        if (lessonAdapter.getDatas().size() == 0) lessonAdapter.setShowEmpty(true);
        else lessonAdapter.setShowEmpty(false);
        if (isNextPage == 0) recyclerViewLesson.showNoMore();
        else recyclerViewLesson.openLoadMore();
    }

    @Override
    public void showCourses(List<CourserListModel.Model> data, int isNextPage) {
        // Video results clear on page 1 only; because video load-more never changes page, its
        // appended data depends on page not being 1.
        if (page == 1){
            recyclerViewVideo.dismissSwipeRefresh();
            courseAdapter.clear();
        }
        courseAdapter.addAll(data);
        if (courseAdapter.getDatas().size() == 0) courseAdapter.setShowEmpty(true);
        else courseAdapter.setShowEmpty(false);
        if (isNextPage == 0) recyclerViewVideo.showNoMore();
        else recyclerViewVideo.openLoadMore();
    }

    @Override
    public void onCategoriesLoaded(List<InstrumentItem> categories) {

    }

    @Override
    public void showArticles(List<ArticlesModel> articles) {

    }
}
