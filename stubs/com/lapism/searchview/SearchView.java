// Stand-in for the Lapism SearchView library (com.lapism.searchview): a search bar built in code, with
// a navigation icon, a text field and the suggestion list of its SearchAdapter, shown while the field
// has focus over a shadow.
package com.lapism.searchview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchView extends FrameLayout {

    public static final int VERSION_TOOLBAR = 1000;
    public static final int VERSION_MENU_ITEM = 1001;
    public static final int VERSION_MARGINS_TOOLBAR_SMALL = 2000;
    public static final int VERSION_MARGINS_TOOLBAR_BIG = 2001;
    public static final int VERSION_MARGINS_MENU_ITEM = 2002;
    public static final int THEME_LIGHT = 3000;
    public static final int THEME_DARK = 3001;

    private final View shadow;
    private final LinearLayout card;
    private final ImageView navigationIcon;
    private final EditText editText;
    private final RecyclerView suggestionList;
    private SearchAdapter adapter;
    private OnQueryTextListener queryTextListener;
    private OnNavigationIconClickListener navigationIconListener;
    private View.OnClickListener navigationClickListener;
    private boolean settingText;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bar itself takes the window's first focus, so the search opens only when its field is tapped.
        setFocusableInTouchMode(true);
        shadow = new View(context);
        shadow.setVisibility(GONE);
        shadow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFocus();
            }
        });
        addView(shadow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        card.addView(bar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        navigationIcon = new ImageView(context);
        navigationIcon.setScaleType(ImageView.ScaleType.CENTER);
        navigationIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (navigationClickListener != null) {
                    navigationClickListener.onClick(v);
                }
                if (navigationIconListener != null) {
                    navigationIconListener.onNavigationIconClick(isOpen() ? 1f : 0f);
                }
            }
        });
        bar.addView(navigationIcon, new LinearLayout.LayoutParams(dp(48), dp(48)));

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        bar.addView(editText, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        suggestionList = new RecyclerView(context);
        suggestionList.setLayoutManager(new LinearLayoutManager(context));
        suggestionList.setVisibility(GONE);
        card.addView(suggestionList, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (settingText) {
                    return;
                }
                filter();
                if (queryTextListener != null) {
                    queryTextListener.onQueryTextChange(s.toString());
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) {
                    return false;
                }
                if (queryTextListener != null && queryTextListener.onQueryTextSubmit(editText.getText().toString())) {
                    clearFocus();
                }
                return true;
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                showSuggestions(hasFocus);
            }
        });
        setTheme(THEME_LIGHT, true);
    }

    public void setAdapter(SearchAdapter adapter) {
        this.adapter = adapter;
        suggestionList.setAdapter(adapter);
    }

    /** Puts text in the field without telling the query listener. */
    public void setTextOnly(CharSequence text) {
        settingText = true;
        editText.setText(text);
        editText.setSelection(editText.length());
        settingText = false;
    }

    /** A toolbar version is always shown; a menu-item version stays hidden. */
    public void setVersion(int version) {
        card.setVisibility(version == VERSION_MENU_ITEM ? GONE : VISIBLE);
    }

    public void setVersionMargins(int versionMargins) {
        int margin = versionMargins == VERSION_MARGINS_TOOLBAR_BIG ? dp(8)
                : versionMargins == VERSION_MARGINS_TOOLBAR_SMALL ? dp(4) : 0;
        LayoutParams params = (LayoutParams) card.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        card.setLayoutParams(params);
    }

    public void setTextSize(float size) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    /** This stand-in has no voice search, so there is no voice button to show. */
    public void setVoice(boolean voice) {
    }

    public void setTheme(int theme, boolean tint) {
        boolean light = theme != THEME_DARK;
        int background = light ? Color.WHITE : Color.rgb(0x30, 0x30, 0x30);
        int text = light ? Color.argb(0xDE, 0, 0, 0) : Color.WHITE;
        card.setBackgroundColor(background);
        editText.setTextColor(text);
        editText.setHintTextColor(light ? Color.argb(0x8A, 0, 0, 0) : Color.argb(0xB3, 0xFF, 0xFF, 0xFF));
        if (tint) {
            navigationIcon.setColorFilter(light ? Color.argb(0x8A, 0, 0, 0) : Color.WHITE);
        } else {
            navigationIcon.clearColorFilter();
        }
    }

    public void setShadowColor(int color) {
        shadow.setBackgroundColor(color);
    }

    public void setNavigationIcon(int resource) {
        navigationIcon.setImageResource(resource);
    }

    public void setNavigationIconClickListener(View.OnClickListener listener) {
        navigationClickListener = listener;
    }

    public void setOnNavigationIconClickListener(OnNavigationIconClickListener listener) {
        navigationIconListener = listener;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    private boolean isOpen() {
        return suggestionList.getVisibility() == VISIBLE;
    }

    private void filter() {
        if (adapter != null) {
            adapter.getFilter().filter(editText.getText());
        }
    }

    private void showSuggestions(boolean show) {
        suggestionList.setVisibility(show ? VISIBLE : GONE);
        shadow.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            filter();
        } else {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnNavigationIconClickListener {
        void onNavigationIconClick(float state);
    }
}
