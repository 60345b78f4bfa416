package com.telviren.idg.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.Config;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.telviren.idg.sdk.model.OCRResult;
import com.telviren.idg.sdk.utils.SDKEnum;

import icu.nullptr.applistdetector.AbnormalEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import vn.cyrorel.mbanking.activity.loanamount.ConfirmFinalizationOfPassbook;
import vn.cyrorel.mbanking.activity.loanamount.FinalizationOfPassbookActivity;
import vn.cyrorel.mbanking.activity.loanamount.LoanPartialRepayment;
import vn.cyrorel.mbanking.activity.loanamount.LoanRepaymentActivity;
import vn.cyrorel.mbanking.activity.loanamount.MortgageLoanRegistrationThreeActivity;
import vn.cyrorel.mbanking.activity.utility.NotificationSettingsActivity;
import vn.cyrorel.mbanking.adapter.creditregister.CreditAddressAdapter;
import vn.cyrorel.mbanking.adapter.overdraft.OverDraftAccountAdapter;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.dialog.AddressBottomSheet;
import vn.cyrorel.mbanking.dialog.ChangeOdAccountBottomSheet;
import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;
import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;
import vn.cyrorel.mbanking.fragment.autobilling.FragmentAutoRegistration;
import vn.cyrorel.mbanking.model.CreditRegisterAddressInfo;
import vn.cyrorel.mbanking.utility.datepicker.MyOptionsPickerView;

/**
 * One class covers many unrelated callback interfaces. Each method casts receiver and argument to
 * the types its target needs. A mismatched pair compiles, and fails with ClassCastException only
 * when that callback fires.
 */
public final class SaveCallback implements Config.OptionMatcher, CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, Producer, OcrConsumer, AppGlobals.ResultCallback, icu.nullptr.applistdetector.a_2.b, NewGetSHBTokenFlow.CreateMBTokenFlowListener, PromoController.GetAccountDetailListener, DialogErrorRegisterAuto.DialogRegisterAutoListener, CreditAddressAdapter.OnClickCreditAddressListener, OverDraftAccountAdapter.CreditAdapterListener, MyOptionsPickerView.OnOptionsSelectListener {
    public final int variant;
    public final Object receiver;
    public final Object argument;

    /**
     * Only methods that switch on variant use it; the rest ignore it.
     */
    public SaveCallback(int i, Object obj, Object obj2) {
        this.variant = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        return FaceOcrRequestFlow.setCardSideResult((SDKEnum.UIFragmentEnum) this.receiver, (OCRResult) this.argument, (OptionalValue) obj);
    }

    @Override
    public final void request(long j) {
        // The requested count j is passed through unchanged.
        SubscribeOnOperator2.SubscribeOnSubscriber.emitProducer((SubscribeOnOperator2.SubscribeOnSubscriber) this.receiver, (Producer) this.argument, j);
    }

    @Override
    public final void onResult(Object obj) {
        a(obj);
    }

    @Override
    public final void a(Object obj) {

        // Variant 6 saves the frame to the given file. Every other value goes to
        // AbnormalEnvironment, so an unexpected variant is routed there rather than rejected.
        switch (this.variant) {
            case 6:
                FaceScanFragment.invokeSaveFrame((FaceScanFragment) this.receiver, (File) this.argument, (Bitmap) obj);
                return;
            default:
                AbnormalEnvironment.a((AtomicReference) this.receiver, (Collection) this.argument, (Pair) obj);
                return;
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Argument is passed before receiver here, the reverse of the other methods.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clickClose() {
        NotificationSettingsActivity.dismissAndFinish((NotificationSettingsActivity) this.receiver, (DialogErrorRegisterAuto) this.argument);
    }

    @Override
    public final Object execute() {

        // Variant 2 needs an Iterable in argument; any other value needs a Map.
        switch (this.variant) {
            case 2:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void onFinish(String str) {

        // Variant 8 continues after smart OTP on ConfirmFinalizationOfPassbook. Any other value
        // starts the finalization on FinalizationOfPassbookActivity.
        switch (this.variant) {
            case 8:
                ConfirmFinalizationOfPassbook.finalizeAfterSmartOtp((ConfirmFinalizationOfPassbook) this.receiver, (String) this.argument, str);
                return;
            default:
                FinalizationOfPassbookActivity.startFinalizationOfPassbook((FinalizationOfPassbookActivity) this.receiver, (String) this.argument, str);
                return;
        }
    }

    @Override
    public final void onFinish(ArrayList arrayList) {

        // The argument type depends on the variant. Variants 10 and 11 need a String, while the
        // default needs a Context.
        switch (this.variant) {
            case 10:
                LoanPartialRepayment.processAccountList((LoanPartialRepayment) this.receiver, (String) this.argument, arrayList);
                return;
            case 11:
                LoanRepaymentActivity.onAccountListResult((LoanRepaymentActivity) this.receiver, (String) this.argument, arrayList);
                return;
            default:
                MortgageLoanRegistrationThreeActivity.handleAccountList((MortgageLoanRegistrationThreeActivity) this.receiver, (Context) this.argument, arrayList);
                return;
        }
    }

    @Override
    public final boolean onOptionMatched(Config.Option option) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onOptionsSelect(int i, int i2, int i3) {
        FragmentAutoRegistration.onDateSelected((FragmentAutoRegistration) this.receiver, (ArrayList) this.argument, i, i2, i3);
    }

    @Override
    public final void onPressItem(int i) {
        ChangeOdAccountBottomSheet.selectAccount((ChangeOdAccountBottomSheet) this.receiver, (ArrayList) this.argument, i);
    }

    @Override
    public final void onPressItem(CreditRegisterAddressInfo creditRegisterAddressInfo) {
        AddressBottomSheet.onItemPressed((AddressBottomSheet) this.receiver, (CreditAddressAdapter.OnClickCreditAddressListener) this.argument, creditRegisterAddressInfo);
    }
}
