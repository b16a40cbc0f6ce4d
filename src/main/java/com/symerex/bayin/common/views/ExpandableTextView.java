package com.symerex.bayin.common.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.symerex.bayin.R;
import com.symerex.bayin.common.AlignTextView;
import com.symerex.bayin.common.utils.DensityUtils;

/**
 * Vertical text block that collapses to collapsedLines lines with a toggle row beneath it. Note
 * that "expanded" == true means the text is currently collapsed.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    /**
     * The view to toggle the text expand and collapse, including the expand/collapse text
     * and the expand/collapse indicator.
     */
    protected LinearLayout toggleLayout;
    protected TextView toggleText;
    protected ImageView leftIcon;
    protected ImageView rightIcon;
    protected AlignTextView contentText;
    private ExpandStateListener expandStateListener;
    // whether the collapsable text is collapsed
    private boolean expanded = true;
    /**
     * adjust by how much the collapsable text should collapse, by lines.
     */
    private int collapsedLines;
    /**
     * Expand states keyed by position.
     */
    @Nullable
    private SparseBooleanArray expandStates;
    /**
     * Milliseconds. Defaults to 350.
     */
    private int animDuration;
    /**
     * the full text height, including the view's vertical padding/border/etc.
     */
    private int fullTextHeight;
    /**
     * When collapsed, it could be that only a few lines of text are shown. As a result the text length
     * could be different across views. However we hope that the toggle view's height is aligned across
     * views, rather than depends on where end of text is.
     * <p>
     * So we need to padding the view between its end of text and its bottom to be a constant.
     */
    private int textOffset;
    /**
     * flag for whether the view need to remeasure, because either text has changed or
     * expand state has changed
     */
    private boolean measurePending;
    private boolean animating;
    /**
     * The height of the view when collapsed.
     */
    private int expandedHeight;
    // key of this view's state in expandStates
    private int position;
    @ColorInt
    private int textColor;
    private float textSize;
    @ColorInt
    private int toggleTextColor;
    private float toggleTextSize;
    private String collapseText;
    private String expandText;
    private int toggleGravity;
    // 3 shows the icon on the left, anything else on the right
    private int iconPosition;
    /**
     * When true, tapping the text itself also toggles, through onClick.
     */
    private boolean contentClickable;
    private Drawable packUpDrawable;
    private Drawable expandDrawable;
    private boolean showIcon;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
    }

    /**
     * Children exist only after inflation finishes, so this returns an empty string before then.
     */
    public CharSequence getText() {
        if (contentText == null) {
            return "";
        }
        return contentText.getText();
    }

    @Override
    public void onClick(View view) {
        // The toggle row is visible only when the text has more than collapsedLines lines, so
        // shorter text never animates.
        if(toggleLayout.getVisibility()!=VISIBLE) {
            return;
        }
        // After the flip, true means the view is collapsing and false means it is expanding.
        expanded = !expanded;
        updateToggleState();
        if (expandStates != null) {
            expandStates.put(position, expanded);
        }

        // Blocks child touches through onInterceptTouchEvent until onAnimationEnd.
        animating = true;
        ValueAnimator animator;
        if (expanded) {
            //收起
            animator = ValueAnimator.ofInt(getHeight(), expandedHeight);
        } else {
            //展开
            expandedHeight = getHeight();
            // The collapsed height is saved first so the collapse animation returns to it. The
            // target grows by the hidden text. For example, with height 200, fullTextHeight 500
            // and contentText 150, the animation runs 200 to 550.
            animator = ValueAnimator.ofInt(getHeight(), getHeight() + fullTextHeight - contentText.getHeight());
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                // The text is capped to the frame height minus the constant offset under it. For
                // example, value 400 with offset 50 gives 350. The last value stays as a fixed
                // layout height until the next setText.
                contentText.setMaxHeight(value - textOffset);
                getLayoutParams().height = value;
                requestLayout();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener receives !expanded, which is true once the full text is showing.
                animating = false;
                if (expandStateListener != null) {
                    expandStateListener.onExpandStateChanged(contentText, !expanded);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(animDuration);
        animator.start();
    }

    /**
     * Builds the children only after XML inflation. Until then the child fields are null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // while animation is running, intercept all events so that child can't consume the event
        // we still pass those events to its parent to response
        return animating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Full remeasurement runs only after setText. Otherwise normal measurement keeps the
        // current toggle state and heights.
        if (!measurePending || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The flag is cleared up front, so one setText causes exactly one recomputation.
        measurePending = false;
        // force toggle view to GONE to get the initial measurement
        toggleLayout.setVisibility(GONE);
        // force contentText to expand fully
        contentText.setMaxLines(Integer.MAX_VALUE);
        // measure with the GONE measurement rules
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // if no sufficient toggle text, we don't need to collapse
        if (contentText.getLineCount() <= collapsedLines) {
            // The early return leaves the toggle GONE and the text unlimited.
            return;
        }
        // Valid here because the measure above produced a layout with all lines.
        fullTextHeight = getFullTextHeight(contentText);

        // Only the collapsed state is re-capped. An expanded view keeps all lines.
        if (expanded) {
            contentText.setMaxLines(collapsedLines);
        }
        toggleLayout.setVisibility(VISIBLE);
        // remeasure with the VISIBLE toggle rules
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (expanded) {
            // record the height offset, which will change over different text content
            // we must wait this for drawing done.
            contentText.post(new Runnable() {
                @Override
                public void run() {
                    // Posted because getHeight() reflects only the finished layout, not this
                    // measure pass.
                    textOffset = getHeight() - contentText.getHeight();
                }
            });
            // Taken from the measured height because the laid-out height is not known yet.
            expandedHeight = getMeasuredHeight();
        }
    }

    public void setOnExpandStateChangeListener(ExpandStateListener listener) {
        this.expandStateListener = listener;
    }

    /**
     * Any non-horizontal value is accepted. Horizontal throws because the height arithmetic
     * assumes stacked children.
     */
    @Override
    public void setOrientation(int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * Null or empty text hides the whole view. Otherwise the next measure recomputes line count
     * and heights, and the current expand state is kept.
     */
    public void setText(@Nullable CharSequence text) {
        measurePending = true;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        contentText.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private void updateToggleState() {
        // Icon position 3 puts the icon on the left. Other values put it on the right. With
        // showIcon false, both icons keep their inflated visibility.
        if (3 == iconPosition && showIcon) {
            leftIcon.setImageDrawable(expanded ? expandDrawable : packUpDrawable);
            leftIcon.setVisibility(VISIBLE);
            rightIcon.setVisibility(GONE);
        } else if (showIcon) {
            rightIcon.setImageDrawable(expanded ? expandDrawable : packUpDrawable);
            rightIcon.setVisibility(VISIBLE);
            leftIcon.setVisibility(GONE);
        }
        toggleText.setText(expanded ? expandText : collapseText);
    }

    /**
     * In the layout editor, this adds a placeholder TextView and returns before reading
     * attributes, so expandStates stays null and every setting keeps its Java default.
     */
    private void parseAttributes(AttributeSet attrs) {
        if (isInEditMode()) {
            TextView contentView = new TextView(getContext());
            contentView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(contentView);
            return;
        }
        expandStates = new SparseBooleanArray();
        // The numeric indices are positions within R.styleable.ExpandableTextView. Reordering that
        // styleable changes which attribute each read returns.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Defaults to 5 visible lines when collapsed.
        collapsedLines = typedArray.getInt(11, 5);
        animDuration = typedArray.getInt(1, 350);
        packUpDrawable = typedArray.getDrawable(9);
        expandDrawable = typedArray.getDrawable(2);
        collapseText = typedArray.getString(12);
        expandText = typedArray.getString(13);
        if (packUpDrawable == null) {
            packUpDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_onlineclass_packup);
        }
        if (expandDrawable == null) {
            expandDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_onlineclass_more);
        }
        if (TextUtils.isEmpty(collapseText)) {
            collapseText = getContext().getString(R.string.collapse);
        }
        if (TextUtils.isEmpty(expandText)) {
            expandText = getContext().getString(R.string.expand);
        }

        textColor = typedArray.getColor(6, ContextCompat.getColor(getContext(), R.color.gray));
        textSize = typedArray.getDimension(7, DensityUtils.sp2px(14));
        toggleTextColor = typedArray.getColor(4, ContextCompat.getColor(getContext(), R.color.orange));
        toggleTextSize = typedArray.getDimension(5, DensityUtils.sp2px(14));
        toggleGravity = typedArray.getInt(3, Gravity.LEFT);
        // The default of 5 selects the right-hand icon.
        iconPosition = typedArray.getInt(8, 5);
        contentClickable = typedArray.getBoolean(0, false);
        showIcon = typedArray.getBoolean(10, true);
        // Recycled only after every value has been read from it.
        typedArray.recycle();

        // Starts hidden until setText supplies non-empty text.
        setOrientation(LinearLayout.VERTICAL);
        setVisibility(GONE);
    }

    /**
     * Inflates the content and toggle row into this layout and applies the parsed attributes. It
     * must run before any click, measure or setText.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_expand_collapse, this);
        contentText = findViewById(R.id.expandable_text);
        // The listener is added only when content clicks are enabled. Otherwise only the toggle
        // row responds.
        if (contentClickable) {
            contentText.setOnClickListener(this);
        }
        toggleLayout = findViewById(R.id.ll_expand);
        toggleText = findViewById(R.id.tv_expand);
        leftIcon = findViewById(R.id.iv_expand_left);
        rightIcon = findViewById(R.id.iv_expand_right);
        updateToggleState();
        toggleLayout.setOnClickListener(this);
        //自定义
        contentText.setTextColor(textColor);
        contentText.getPaint().setTextSize(textSize);
        toggleText.setTextColor(toggleTextColor);
        toggleText.getPaint().setTextSize(toggleTextSize);
        // This replaces the inflated layout params of the toggle text with wrap_content on both
        // axes, so that toggleGravity takes effect.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = toggleGravity;
        toggleText.setLayoutParams(layoutParams);
    }

    /**
     * Height of every line plus the compound top and bottom padding. For example, 8 lines of 40 px
     * with 10 px of padding gives 330. This requires an existing layout.
     */
    private static int getFullTextHeight(TextView textView) {
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        Layout layout = textView.getLayout();
        return layout.getLineTop(textView.getLineCount()) + padding;
    }

    public interface ExpandStateListener {
        /**
         * Called when expanding / collapsing animation ends.
         * @param textView the TextView whose expand state is changed
         * @param expanded true for expanding, false for collapsing
         */
        void onExpandStateChanged(TextView textView, boolean expanded);
    }
}
