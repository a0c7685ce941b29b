/*
 * A one-argument Kotlin function object for a ServiceAdapter row. Invoking it rejects a null view,
 * then reports a "contact" child click for the row's position to the adapter's listener.
 */
package app.adapter;

import android.view.View;

import app.ui.base.BaseViewHolderAdapter;

public final class ContactClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public ContactClickAction(ServiceAdapter serviceAdapter, int position) {
      super(1);
      this.serviceAdapter = serviceAdapter;
      this.position = position;
   }

   public final void invoke(View it) {
      if (it == null) {
         throw new NullPointerException("it");
      } else {
         BaseViewHolderAdapter.OnItemActionListener listener = this.serviceAdapter.listener;
         if (listener != null) {
            // The element is read from the adapter's data at click time, using the position fixed
            // at construction.
            listener.onChildClick(it, "contact", this.position, this.serviceAdapter.data.get(this.position));
         }

      }
   }

   @Override
   public Object invoke(Object o) {
      // Bridges the untyped Function1 call: casts the argument to View and returns Unit.
      this.invoke((View)o);
      return kotlin.Unit.INSTANCE;
   }

   public final ServiceAdapter serviceAdapter;
   public final int position;
}
