/*
 * Every builder turns its items into Entry objects and hands them to create, which builds the
 * whole sheet in code. The sheet holds an optional grey title, the entries as rows or as one
 * weighted row, an 8 dp divider and the cancel row. Each entry's click listener dismisses the
 * sheet before running that entry's action. Builders whose callbacks need the sheet itself keep it
 * in a one-element array that is filled once create returns, before any item can be clicked.
 * OptionBuilder and ActionSheetBuilder only rename the two-choice callbacks of Builder.
 */
package com.taltavia.hoolihomereborn.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's bottom sheets: a column of choices (or a row of icon choices) over a cancel row.
 * Builders: Builder and OptionBuilder for two choices or icon items, ActionSheetBuilder for
 * gallery / camera, ItemSheetBuilder for a list of labelled values, GridBuilder for a row of icon
 * items. Choosing an item closes the sheet and reports it; cancel just closes it.
 */
public class LandarenBottomSheet extends QMUIBottomSheet {

    public LandarenBottomSheet(Context context) {
        super(context);
    }

    /** One choice: an optional icon, its text and what to run when it is chosen. */
    private static class Entry {
        /**
         * An icon of 0 means no icon; create checks for it before loading a drawable.
         */
        final int icon;
        final String text;
        /**
         * May be null, in which case choosing the entry only closes the sheet.
         */
        final View.OnClickListener action;

        Entry(int icon, String text, View.OnClickListener action) {
            this.icon = icon;
            this.text = text;
            this.action = action;
        }
    }

    /**
     * grid chooses the layout: false stacks each entry as a full-width row in root itself, true
     * puts them side by side in one horizontal row added under the title.
     */
    private static QMUIBottomSheet create(Context context, String title, final List<Entry> entries, boolean grid) {
        final QMUIBottomSheet sheet = new LandarenBottomSheet(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (title != null) {
            TextView titleView = row(context, title);
            titleView.setTextColor(Color.parseColor("#999999"));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            root.addView(titleView);
        }
        // Non-grid entries go straight into root, between the title and the divider.
        LinearLayout items = root;
        if (grid) {
            items = new LinearLayout(context);
            items.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(items, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (final Entry entry : entries) {
            TextView item = row(context, entry.text);
            if (entry.icon != 0) {
                Drawable icon = ContextCompat.getDrawable(context, entry.icon);
                if (icon != null) {
                    // Grid icons are 44 dp and sit above the text; list icons are 24 dp and sit
                    // left of it. setBounds is needed because setCompoundDrawables draws with the
                    // drawable's own bounds.
                    int size = dp(context, grid ? 44 : 24);
                    icon.setBounds(0, 0, size, size);
                    if (grid) {
                        item.setCompoundDrawables(null, icon, null, null);
                    } else {
                        item.setCompoundDrawables(icon, null, null, null);
                    }
                    item.setCompoundDrawablePadding(dp(context, 6));
                }
            }
            // The sheet is dismissed before the action runs, and it is dismissed even when the
            // entry has no action.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sheet.dismiss();
                    if (entry.action != null) {
                        entry.action.onClick(v);
                    }
                }
            });
            if (grid) {
                // Zero width with weight 1 splits the row width equally: four items each get a
                // quarter.
                items.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            } else {
                items.addView(item);
            }
        }
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // The 8 dp band separates the choices from the cancel row.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 8)));
        // This row only dismisses; no builder callback runs for it.
        TextView cancel = row(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
            }
        });
        root.addView(cancel);
        sheet.setContentView(root);
        return sheet;
    }

    /**
     * Each text row is full width, with centred 16 sp dark text and 14 dp padding on all sides;
     * create restyles only the title after this.
     */
    private static TextView row(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.parseColor("#333333"));
        int padding = dp(context, 14);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Converts dp to pixels, rounded: at a density of 3, 14 dp gives 42 px.
     */
    private static int dp(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Either two plain choices (setItems + setOnItemClickListener) or icon items carrying a tag
     * (addItem + setOnSheetItemClickListener), optionally under a title.
     */
    public static class Builder<T> {

        public interface OnItemClickListener {
            void onFirstItemClick();

            void onSecondItemClick();
        }

        public interface OnSheetItemClickListener<T> {
            void onClick(QMUIBottomSheet sheet, View itemView, T tag);
        }

        private final Context context;
        private String title;
        private String first;
        private String second;
        private OnItemClickListener itemClickListener;
        /**
         * Each array holds the icon resource, text and tag in that order; build reads them back by
         * index and casts.
         */
        private final List<Object[]> tagged = new ArrayList<>();
        /**
         * Tags come out of tagged as Object, so the listener is kept under that type; the setter's
         * unchecked cast makes the caller's typed listener fit.
         */
        private OnSheetItemClickListener<Object> sheetItemClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder<T> setItems(String first, String second) {
            this.first = first;
            this.second = second;
            return this;
        }

        public Builder<T> setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
            return this;
        }

        public Builder<T> addItem(int icon, String text, T tag) {
            tagged.add(new Object[]{icon, text, tag});
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder<T> setOnSheetItemClickListener(OnSheetItemClickListener<? extends T> listener) {
            sheetItemClickListener = (OnSheetItemClickListener<Object>) listener;
            return this;
        }

        /**
         * Entries follow a fixed order: first, then second, then the tagged items in the order
         * added. A null first or second is left out, so a sheet can hold only tagged items.
         */
        public QMUIBottomSheet build() {
            List<Entry> entries = new ArrayList<>();
            // A one-element holder lets the tagged click listeners, made before the sheet exists,
            // pass the sheet to the callback; it is filled right after create returns.
            final QMUIBottomSheet[] built = new QMUIBottomSheet[1];
            if (first != null) {
                entries.add(new Entry(0, first, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is read when clicked, not when built, so a listener set on
                        // this builder after build is still used.
                        if (itemClickListener != null) {
                            itemClickListener.onFirstItemClick();
                        }
                    }
                }));
            }
            if (second != null) {
                entries.add(new Entry(0, second, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onSecondItemClick();
                        }
                    }
                }));
            }
            for (final Object[] item : tagged) {
                entries.add(new Entry((Integer) item[0], (String) item[1], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sheetItemClickListener != null) {
                            sheetItemClickListener.onClick(built[0], v, item[2]);
                        }
                    }
                }));
            }
            built[0] = create(context, title, entries, false);
            return built[0];
        }
    }

    /** Two choices: first and second option. */
    public static class OptionBuilder {

        public interface OnOptionClickListener {
            void onFirstOptionClick();

            void onSecondOptionClick();
        }

        private final Builder<Object> builder;

        public OptionBuilder(Context context) {
            builder = new Builder<>(context);
        }

        public OptionBuilder setOptions(String first, String second) {
            builder.setItems(first, second);
            return this;
        }

        public OptionBuilder setOnOptionClickListener(final OnOptionClickListener listener) {
            // Maps the Builder's first and second item callbacks onto the two option callbacks.
            builder.setOnItemClickListener(new Builder.OnItemClickListener() {
                @Override
                public void onFirstItemClick() {
                    listener.onFirstOptionClick();
                }

                @Override
                public void onSecondItemClick() {
                    listener.onSecondOptionClick();
                }
            });
            return this;
        }

        public QMUIBottomSheet build() {
            return builder.build();
        }
    }

    /** Picture source: from the gallery, or a new photo. */
    public static class ActionSheetBuilder {

        public interface ActionListener {
            void onGallery();

            void onCamera();
        }

        private final Builder<Object> builder;

        public ActionSheetBuilder(Context context) {
            builder = new Builder<>(context);
        }

        public ActionSheetBuilder setActions(String gallery, String camera) {
            // The gallery text becomes the first row and the camera text the second, matching
            // onGallery and onCamera below.
            builder.setItems(gallery, camera);
            return this;
        }

        public ActionSheetBuilder setListener(final ActionListener listener) {
            builder.setOnItemClickListener(new Builder.OnItemClickListener() {
                @Override
                public void onFirstItemClick() {
                    listener.onGallery();
                }

                @Override
                public void onSecondItemClick() {
                    listener.onCamera();
                }
            });
            return this;
        }

        public QMUIBottomSheet build() {
            return builder.build();
        }
    }

    /** A list of labelled values; the chosen one is reported whole. */
    public static class ItemSheetBuilder<T> {

        public static class SheetItem<T> {
            public final String label;
            public final T value;

            public SheetItem(String label, T value) {
                this.label = label;
                this.value = value;
            }
        }

        public interface OnItemSelectListener<T> {
            void onItemSelected(SheetItem<T> item);
        }

        private final Context context;
        private final List<SheetItem<T>> items = new ArrayList<>();
        private OnItemSelectListener<T> listener;

        public ItemSheetBuilder(Context context) {
            this.context = context;
        }

        public ItemSheetBuilder<T> addItem(String label, T value) {
            items.add(new SheetItem<>(label, value));
            return this;
        }

        public ItemSheetBuilder<T> setOnItemSelectListener(OnItemSelectListener<T> listener) {
            this.listener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            List<Entry> entries = new ArrayList<>();
            // Items keep the order they were added in, and the listener receives the same
            // SheetItem that was added, with its label and value together.
            for (final SheetItem<T> item : items) {
                entries.add(new Entry(0, item.label, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(item);
                        }
                    }
                }));
            }
            // This sheet has no title.
            return create(context, null, entries, false);
        }
    }

    /** A row of icon items under a title, each carrying a tag. */
    public static class GridBuilder<T> {

        public interface OnItemClickListener<T> {
            void onItemClick(QMUIBottomSheet sheet, View itemView, T tag);
        }

        private final Context context;
        private String title;
        /**
         * Same layout as Builder's tagged list: icon resource, text, tag.
         */
        private final List<Object[]> items = new ArrayList<>();
        private OnItemClickListener<Object> listener;

        public GridBuilder(Context context) {
            this.context = context;
        }

        public GridBuilder<T> setTitle(String title) {
            this.title = title;
            return this;
        }

        public GridBuilder<T> addItem(int icon, String text, T tag) {
            items.add(new Object[]{icon, text, tag});
            return this;
        }

        @SuppressWarnings("unchecked")
        public GridBuilder<T> setOnItemClickListener(OnItemClickListener<?> listener) {
            this.listener = (OnItemClickListener<Object>) listener;
            return this;
        }

        public QMUIBottomSheet build() {
            List<Entry> entries = new ArrayList<>();
            // Same holder as in Builder.build, so each callback gets the sheet it was clicked in.
            final QMUIBottomSheet[] built = new QMUIBottomSheet[1];
            for (final Object[] item : items) {
                entries.add(new Entry((Integer) item[0], (String) item[1], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(built[0], v, item[2]);
                        }
                    }
                }));
            }
            // true selects the horizontal row layout with the larger icons above the text.
            built[0] = create(context, title, entries, true);
            return built[0];
        }
    }
}
