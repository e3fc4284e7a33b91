/*
 * Binds the transaction row layout: a Barrier, an icon, and text views for title, date, amount and
 * symbol. inflate builds R.layout.view_holder_transaction under the given parent and passes it to
 * bind. bind checks barrier, ivIcon, tvAmount, tvDate, tvSymbol and tvTitle in that order, and
 * throws a NullPointerException naming the first missing id.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a field although it draws nothing; a Barrier takes its position from the views it
   * references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView title;

  private TransactionItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView icon, @NonNull TextView amount, @NonNull TextView date,
      @NonNull TextView symbol, @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.icon = icon;
    this.amount = amount;
    this.date = date;
    this.symbol = symbol;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself; the addView below runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView amount = (TextView) rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      // tvDate is checked only after tvAmount; if the amount view is present and the date view is
      // absent, the break leaves id at R.id.tvDate, so the message names tvDate.
      id = R.id.tvDate;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView symbol = (TextView) rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TransactionItemBinding((ConstraintLayout) rootView, barrier, icon, amount, date,
          symbol, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
