/*
 * Pairs two stored objects, first and second, so that one instance can act as whichever Commons
 * Lang failable interface, or LiveData observer, the caller needs, combining the pair differently
 * for each interface. Each call casts first and second to the type of the interface being invoked,
 * so an instance only works through the interface that matches what it was built with; any other
 * call fails with ClassCastException. The consumer, function, operator and predicate methods build
 * andThen or and chains on each call, and checked failures escape through rethrow without being
 * wrapped. As an Observer it treats the pair as a link type and a fragment, refreshing the token
 * and then starting a link request.
 */
package app.lordetro;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import app.assetpack.ViewUtils;
import app.config.AppConfig;
import app.databinding.FragmentLinkBinding;
import app.dialog.BackKeyListener;
import app.dialog.DismissDialogListener;
import app.ui.WindowUtils;

import com.belravo.R;
import com.belravo.models.RefreshTokenDataModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.FailableIntPredicate;
import org.apache.commons.lang3.function.FailableIntUnaryOperator;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailableSupplier;

public final class ComposedFailable
implements Observer,
FailableSupplier,
FailableBiConsumer,
FailableConsumer,
FailableFunction,
FailableIntUnaryOperator,
FailableLongPredicate {

   public final Object first;
   public final Object second;

public ComposedFailable(Object first, Object second) {
   this.first = first;
   this.second = second;
}

@Override
public void accept(Object value) {
   // Runs the consumer in first, then the one in second on the same value; if first throws, second
   // is never run.
   try {
      ((FailableConsumer)this.first).andThen((FailableConsumer)this.second).accept(value);
   } catch (Throwable throwable) {
      // Writing throw here lets the compiler see the catch as ending the method, while rethrow
      // itself throws the original throwable, checked or not, without wrapping it.
      throw rethrow(throwable);
   }
}

@Override
public void accept(Object left, Object right) {
   try {
      ((FailableBiConsumer)this.first).andThen((FailableBiConsumer)this.second).accept(left, right);
   } catch (Throwable throwable) {
      throw rethrow(throwable);
   }
}

@Override
public Object apply(Object input) {
   try {
      // Second receives first's result: if first maps 3 to 6 and second adds 1, apply(3) returns
      // 7.
      return ((FailableFunction)this.first).andThen((FailableFunction)this.second).apply(input);
   } catch (Throwable throwable) {
      throw rethrow(throwable);
   }
}

@Override
public int applyAsInt(int operand) {
   try {
      // Same chaining for ints: with first doubling and second adding 1, applyAsInt(3) gives 7.
      return ((FailableIntUnaryOperator)this.first).andThen((FailableIntUnaryOperator)this.second).applyAsInt(operand);
   } catch (Throwable throwable) {
      throw rethrow(throwable);
   }
}

@Override
public void onChanged(Object value) {
   // These casts require first to be the link type name, second a LordeTroFragment and value a
   // RefreshTokenDataModel.
   String type = (String)this.first;
   LordeTroFragment fragment = (LordeTroFragment)this.second;
   RefreshTokenDataModel model = (RefreshTokenDataModel)value;
   // Throws before any view work if fragment is null.
   Intrinsics.checkNotNullParameter(fragment, "this$0");
   Integer status = model.getStatus();
   // A null status counts as failure, the same as any value other than 1.
   if (status == null || status.intValue() != 1) {
      // the token was not refreshed: hide the loader and show the logout dialog
      FragmentLinkBinding binding = fragment.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         // Never reached, since the call above always throws; it only tells the compiler that this
         // branch ends.
         throw null;
      }
      RelativeLayout rlLoader = binding.rlLoader;
      Intrinsics.checkNotNullExpressionValue(rlLoader, "binding.rlLoader");
      ViewUtils.hide(rlLoader);
      Context context = fragment.requireContext();
      Dialog dialog = new Dialog(context);
      // Window features must be requested before setContentView below, or Android throws.
      dialog.requestWindowFeature(1);
      Window window = dialog.getWindow();
      if (window != null) {
         WindowUtils.setBackgroundColor(0, window);
      }
      dialog.setContentView(R.layout.alert_logout_dialog);
      // Taps outside the dialog do not close it.
      dialog.setCanceledOnTouchOutside(false);
      dialog.setOnKeyListener(BackKeyListener.INSTANCE);
      dialog.findViewById(R.id.btn_logout).setOnClickListener(new DismissDialogListener(context, dialog));
      dialog.show();
   } else {
      // store the refreshed token, then create the link of the requested type
      AppConfig config = AppConfig.getInstance();
      String token = model.getToken();
      // apply() updates the stored preferences at once and writes them to disk in the background;
      // the calls below still pass fragment.accessToken, not this new token.
      config.preferences.edit().putString("token", token).apply();
      // The match is case-insensitive, so "Suffix" or "SUFFIX" also land here; a null type matches
      // none of the three names and goes to updateUrl.
      if (StringsKt.equals(type, "suffix", true)) {
         String accessToken = fragment.accessToken;
         FragmentLinkBinding binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // The suffix text is passed as typed, while the prefix text is trimmed, so " b " from
         // etFeedPrefix arrives as "b".
         String input = String.valueOf(binding.etFeedSuffix.getText());
         FragmentLinkBinding binding2 = fragment.binding;
         if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // This branch and the next two differ only in the type word passed first, and none of
         // them changes the loader's visibility.
         fragment.checkUrlAvailability("suffix", accessToken, input, StringsKt.trim(binding2.etFeedPrefix.getText().toString()).toString(), fragment.getViewModel().domainId, fragment.linkId);
      } else if (StringsKt.equals(type, "prefix", true)) {
         String accessToken = fragment.accessToken;
         FragmentLinkBinding binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         String input = String.valueOf(binding.etFeedSuffix.getText());
         FragmentLinkBinding binding2 = fragment.binding;
         if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         fragment.checkUrlAvailability("prefix", accessToken, input, StringsKt.trim(binding2.etFeedPrefix.getText().toString()).toString(), fragment.getViewModel().domainId, fragment.linkId);
      } else if (StringsKt.equals(type, "domain", true)) {
         String accessToken = fragment.accessToken;
         FragmentLinkBinding binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         String input = String.valueOf(binding.etFeedSuffix.getText());
         FragmentLinkBinding binding2 = fragment.binding;
         if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         fragment.checkUrlAvailability("domain", accessToken, input, StringsKt.trim(binding2.etFeedPrefix.getText().toString()).toString(), fragment.getViewModel().domainId, fragment.linkId);
      } else {
         FragmentLinkBinding binding = fragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         RelativeLayout rlLoader = binding.rlLoader;
         Intrinsics.checkNotNullExpressionValue(rlLoader, "binding.rlLoader");
         // Only this path shows the loader before sending.
         ViewUtils.show(rlLoader);
         String accessToken = fragment.accessToken;
         FragmentLinkBinding binding2 = fragment.binding;
         if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         String input = String.valueOf(binding2.etFeedSuffix.getText());
         FragmentLinkBinding binding3 = fragment.binding;
         if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // updateUrl gets the same arguments as checkUrlAvailability, without the type word.
         fragment.updateUrl(accessToken, input, StringsKt.trim(binding3.etFeedPrefix.getText().toString()).toString(), fragment.getViewModel().domainId, fragment.linkId);
      }
   }
}

public FailableIntPredicate and(FailableIntPredicate other) {
   // The class does not implement FailableIntPredicate, so this::test resolves to test(int) and
   // adapts this object into one before and-combining it with other.
   return ((FailableIntPredicate)this::test).and(other);
}

@Override
public FailableLongPredicate and(FailableLongPredicate other) {
   // The default and calls this object's test(long), which already ands first with second, so the
   // result is true only when all three predicates accept.
   return FailableLongPredicate.super.and(other);
}

@Override
public FailableBiConsumer andThen(FailableBiConsumer after) {
   // These andThen and compose overrides only forward to the interface defaults, which call back
   // into this object's accept, apply or applyAsInt.
   return FailableBiConsumer.super.andThen(after);
}

@Override
public FailableConsumer andThen(FailableConsumer after) {
   return FailableConsumer.super.andThen(after);
}

@Override
public FailableFunction andThen(FailableFunction after) {
   return FailableFunction.super.andThen(after);
}

@Override
public FailableIntUnaryOperator andThen(FailableIntUnaryOperator after) {
   return FailableIntUnaryOperator.super.andThen(after);
}

@Override
public FailableFunction compose(FailableFunction before) {
   return FailableFunction.super.compose(before);
}

@Override
public FailableIntUnaryOperator compose(FailableIntUnaryOperator before) {
   return FailableIntUnaryOperator.super.compose(before);
}

@Override
public Object get() {
   // Applies the function in first to the value held in second through Failable.apply, which lets
   // checked failures out as unchecked ones.
   return Failable.apply((FailableFunction)this.first, this.second);
}

public FailableIntPredicate negate_2() {
   // Named apart from negate() because both take no arguments and differ only in return type; the
   // result is true when first or second rejects the value.
   return ((FailableIntPredicate)this::test).negate();
}

@Override
public FailableLongPredicate negate() {
   return FailableLongPredicate.super.negate();
}

public FailableIntPredicate or(FailableIntPredicate other) {
   return ((FailableIntPredicate)this::test).or(other);
}

@Override
public FailableLongPredicate or(FailableLongPredicate other) {
   return FailableLongPredicate.super.or(other);
}

public boolean test(int value) {
   try {
      // With and, second is tested only when first returns true; for 5 with first "is odd" and
      // second "above 10", first passes, second fails, so the result is false.
      return ((FailableIntPredicate)this.first).and((FailableIntPredicate)this.second).test(value);
   } catch (Throwable throwable) {
      throw rethrow(throwable);
   }
}

@Override
public boolean test(long value) {
   try {
      // Same short-circuit rule as test(int), applied to long values.
      return ((FailableLongPredicate)this.first).and((FailableLongPredicate)this.second).test(value);
   } catch (Throwable throwable) {
      throw rethrow(throwable);
   }
}

// throws the given throwable unchanged, without declaring it
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
   // Because T is erased, this cast is never checked at runtime, so any throwable leaves as it is,
   // even a checked one that callers never declare.
   throw (T) thrown;
}

}
