/*
 * Collects the views of the search screen from a tree the caller has already inflated. Only bind
 * is offered, with no inflate methods, so whoever sets up the layout passes its RelativeLayout
 * root. bind looks up fifteen required children by id in a set order and stops at the first that
 * is absent; they include the keyword EditText, the history ChipGroup, two RecyclerViews, a
 * TabLayout and a ViewPager. When all are present they are stored in public final fields, so
 * callers reach each view without calling findViewById again.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.podcast.cosmos.R;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public final class SearchLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this, so the root must be a RelativeLayout; bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup chipGroupHistory;

  @NonNull
  public final EditText etKeywords;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ConstraintLayout layInput;

  @NonNull
  public final LinearLayout laySearchHeader;

  @NonNull
  public final ConstraintLayout laySuggestion;

  @NonNull
  public final RecyclerView rvAutoComplete;

  @NonNull
  public final RecyclerView rvPresupposition;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBackButton;

  @NonNull
  public final TextView tvSearchAndLook;

  @NonNull
  public final TextView tvSearchHistory;

  @NonNull
  public final ViewPager viewPager;

  private SearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipGroup chipGroupHistory, @NonNull EditText etKeywords, @NonNull ImageView ivClear,
      @NonNull ImageView ivRemove, @NonNull ImageView ivSearchIcon,
      @NonNull ConstraintLayout layInput, @NonNull LinearLayout laySearchHeader,
      @NonNull ConstraintLayout laySuggestion, @NonNull RecyclerView rvAutoComplete,
      @NonNull RecyclerView rvPresupposition, @NonNull TabLayout tabLayout,
      @NonNull TextView tvBackButton, @NonNull TextView tvSearchAndLook,
      @NonNull TextView tvSearchHistory, @NonNull ViewPager viewPager) {
    // The constructor only stores references and does no checks. That is why it is private and
    // reached only from bind after every null check.
    this.rootView = rootView;
    this.chipGroupHistory = chipGroupHistory;
    this.etKeywords = etKeywords;
    this.ivClear = ivClear;
    this.ivRemove = ivRemove;
    this.ivSearchIcon = ivSearchIcon;
    this.layInput = layInput;
    this.laySearchHeader = laySearchHeader;
    this.laySuggestion = laySuggestion;
    this.rvAutoComplete = rvAutoComplete;
    this.rvPresupposition = rvPresupposition;
    this.tabLayout = tabLayout;
    this.tvBackButton = tvBackButton;
    this.tvSearchAndLook = tvSearchAndLook;
    this.tvSearchHistory = tvSearchHistory;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of this search layout, not a parent or a child of it. findViewById
   * only searches rootView and its descendants, and the cast at the end requires a RelativeLayout.
   */
  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order. If etKeywords and tabLayout were both absent, id would hold
      // the etKeywords id when control breaks, so the error names etKeywords and the remaining
      // thirteen lookups are skipped.
      id = R.id.chipGroupHistory;
      ChipGroup chipGroupHistory = rootView.findViewById(id);
      if (chipGroupHistory == null) {
        break missingId;
      }

      id = R.id.etKeywords;
      EditText etKeywords = rootView.findViewById(id);
      if (etKeywords == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      // Several fields share a type, such as the two ConstraintLayouts and the two RecyclerViews,
      // so each is told apart only by its id. Swapping two ids in the layout would bind each field
      // silently to the other view.
      id = R.id.layInput;
      ConstraintLayout layInput = rootView.findViewById(id);
      if (layInput == null) {
        break missingId;
      }

      id = R.id.laySearchHeader;
      LinearLayout laySearchHeader = rootView.findViewById(id);
      if (laySearchHeader == null) {
        break missingId;
      }

      id = R.id.laySuggestion;
      ConstraintLayout laySuggestion = rootView.findViewById(id);
      if (laySuggestion == null) {
        break missingId;
      }

      id = R.id.rvAutoComplete;
      RecyclerView rvAutoComplete = rootView.findViewById(id);
      if (rvAutoComplete == null) {
        break missingId;
      }

      id = R.id.rvPresupposition;
      RecyclerView rvPresupposition = rootView.findViewById(id);
      if (rvPresupposition == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBackButton;
      TextView tvBackButton = rootView.findViewById(id);
      if (tvBackButton == null) {
        break missingId;
      }

      id = R.id.tvSearchAndLook;
      TextView tvSearchAndLook = rootView.findViewById(id);
      if (tvSearchAndLook == null) {
        break missingId;
      }

      id = R.id.tvSearchHistory;
      TextView tvSearchHistory = rootView.findViewById(id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A partial binding is never returned; reaching this line means all fifteen lookups
      // succeeded.
      return new SearchLayoutBinding((RelativeLayout) rootView, chipGroupHistory, etKeywords,
          ivClear, ivRemove, ivSearchIcon, layInput, laySearchHeader, laySuggestion, rvAutoComplete,
          rvPresupposition, tabLayout, tvBackButton, tvSearchAndLook, tvSearchHistory, viewPager);
    }
    // id is the failed lookup. getResourceName renders it as package:type/entry for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
