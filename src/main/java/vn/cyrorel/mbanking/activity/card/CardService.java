package vn.cyrorel.mbanking.activity.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telviren.idg.sdk.CardClickListener;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.card.autodebit.AutoDebitRegisterActivity;
import vn.cyrorel.mbanking.activity.card.cashback.UpdateCashBackActivity;
import vn.cyrorel.mbanking.activity.card.createpin.CreatePINActivity;
import vn.cyrorel.mbanking.activity.card.unlockfraud.UnlockFraudActivity;
import vn.cyrorel.mbanking.activity.confirm.TransactionConfirmActivity;
import vn.cyrorel.mbanking.activity.creditregister.ChooseCardRegisterActivity;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.databinding.ActivityCardServiceBinding;
import vn.cyrorel.mbanking.databinding.ItemCardInfoBinding;
import vn.cyrorel.mbanking.dialog.DialogEnterCardNumber;
import vn.cyrorel.mbanking.dialog.DialogLockUnlockConfirm;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

/**
 * The customer's cards (drawer item and card pushes): each card with its balance and status, its
 * detail and transactions, and its actions: lock/unlock/activate, PIN, fraud unblock, auto-debit,
 * cashback. A push's PROMO_KEY with KEY_CARD_NO opens that card's action at once.
 */
public class CardService extends BaseActivity {

    /**
     * Set once in onCreate; the worker and every ViewHolder read the views through it.
     */
    public ActivityCardServiceBinding binding;
    /**
     * This is the one list the adapter draws from. Change it only on the main thread and call
     * notifyDataSetChanged afterwards.
     */
    public final ArrayList<CardInfo> cards = new ArrayList<>();
    public CardAdapter adapter;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCardServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter has no copy of its own and reads cards directly.
        adapter = new CardAdapter();
        binding.rvCards.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCards.setAdapter(adapter);
        binding.btnRegister.setOnClickListener(new CardClickListener(this, 0));
        binding.btnRegisterCreditCard.setOnClickListener(new CardClickListener(this, 0));
        binding.btnClose.setOnClickListener(v -> finish());
        // The back icon goes through this activity's click handling, which ends in onBackClick.
        backIcon.setOnClickListener(this);
    }

    /**
     * The list is fetched on every resume, the first one included. Lock, unlock, activation, PIN
     * or cashback changes made on other screens therefore show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCards();
    }

    public void loadCards() {
        // The progress bar is hidden again in CardListWorker.onPostExecute, whatever the result.
        binding.progressBar.setVisibility(View.VISIBLE);
        // The server command is pipe-separated KEY#value pairs: the command name, the customer's
        // CIF and the session token.
        String command = String.format("CMD#GET_CARD_LIST|CIF_NO#%s|TOKEN#%s",
                BusinessUtils.getCifCode(this), BusinessUtils.getToken(this));
        // The task is kept in queryTask. It runs on the application's shared pool, not the default
        // serial executor.
        queryTask = new CardListWorker(this);
        queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, command);
    }

    /**
     * RECORD rows hold the card fields in CardInfo's order: CardNo, CardNoMask, CardHolderName,
     * OpenDate, ExpDate, Status, AcctNo, AvailBal, CardType, ProductName, CanAction, StatusVn,
     * StatusEn, ExceedLimit, PurchaseDebit, OutStandingBalance, Tad, Mad, cashBackMethod,
     * contracId, cardCheckDate, cardPromo.
     */
    public void showCards(vn.cyrorel.mbanking.model.SHBMessage message) {
        // Each load replaces the list, so repeated resumes never duplicate cards.
        cards.clear();
        // Zero rows leave the list empty and show txtNoData below.
        int rows = message.getLengthRowForRecord("RECORD");
        for (int i = 0; i < rows; i++) {
            CardInfo card = new CardInfo();
            card.CardNo = message.getValueForRecord("RECORD", i, 0);
            card.CardNoMask = message.getValueForRecord("RECORD", i, 1);
            card.CardHolderName = message.getValueForRecord("RECORD", i, 2);
            card.OpenDate = message.getValueForRecord("RECORD", i, 3);
            card.ExpDate = message.getValueForRecord("RECORD", i, 4);
            card.Status = message.getValueForRecord("RECORD", i, 5);
            card.AcctNo = message.getValueForRecord("RECORD", i, 6);
            card.AvailBal = message.getValueForRecord("RECORD", i, 7);
            card.CardType = message.getValueForRecord("RECORD", i, 8);
            card.ProductName = message.getValueForRecord("RECORD", i, 9);
            card.CanAction = message.getValueForRecord("RECORD", i, 10);
            card.StatusVn = message.getValueForRecord("RECORD", i, 11);
            card.StatusEn = message.getValueForRecord("RECORD", i, 12);
            card.ExceedLimit = message.getValueForRecord("RECORD", i, 13);
            card.PurchaseDebit = message.getValueForRecord("RECORD", i, 14);
            card.OutStandingBalance = message.getValueForRecord("RECORD", i, 15);
            card.Tad = message.getValueForRecord("RECORD", i, 16);
            card.Mad = message.getValueForRecord("RECORD", i, 17);
            card.cashBackMethod = message.getValueForRecord("RECORD", i, 18);
            card.contracId = message.getValueForRecord("RECORD", i, 19);
            card.cardCheckDate = message.getValueForRecord("RECORD", i, 20);
            card.cardPromo = message.getValueForRecord("RECORD", i, 21);
            cards.add(card);
        }
        // Notify before the empty check so the list and the no-data label change together.
        adapter.notifyDataSetChanged();
        binding.txtNoData.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
        // This runs only after the list is filled, because the pushed card is looked up in cards.
        openPushedCard();
    }

    /**
     * A card push names the card and what to do with it; it is handled once.
     */
    private void openPushedCard() {
        String promoKey = getIntent().getStringExtra("PROMO_KEY");
        String cardNo = getIntent().getStringExtra("KEY_CARD_NO");
        // Without PROMO_KEY there is nothing to open, whether or not KEY_CARD_NO is set.
        if (promoKey == null) return;
        // This is removed before the search so that reloads on later resumes do not open the
        // screen again. If no card matches, the push is dropped all the same.
        getIntent().removeExtra("PROMO_KEY");
        for (CardInfo card : cards) {
            // A push may name the card by its full number or by its masked number.
            if (card.CardNo.equals(cardNo) || card.CardNoMask.equals(cardNo)) {
                // Only CARD_REG_ACC_AUTO_DEBIT opens its own screen. Every other key opens the
                // card's detail.
                if (promoKey.equals("CARD_REG_ACC_AUTO_DEBIT")) {
                    openWithCard(AutoDebitRegisterActivity.class, card);
                } else {
                    openDetail(card);
                }
                return;
            }
        }
    }

    /**
     * The match is case-insensitive. Any other CardType, null included, counts as debit.
     */
    public boolean isCredit(CardInfo card) {
        return "CREDIT".equalsIgnoreCase(card.CardType);
    }

    public void openDetail(CardInfo card) {
        Intent intent = new Intent(this, isCredit(card) ? CardServiceCreditDetail.class : CardServiceDebitDetail.class);
        // The detail screens read the card as a Parcelable under KEY_CARD_OBJECT. The action
        // screens in openWithCard get it as JSON under CARD_SELECTED instead.
        intent.putExtra("KEY_CARD_OBJECT", card);
        startActivity(intent);
    }

    public void openWithCard(Class<?> cls, CardInfo card) {
        // This sets the field on the instance held in cards, and it stays set until the next
        // reload replaces the list.
        if (cls == AutoDebitRegisterActivity.class) {
            // the auto-debit screen registers, changes or cancels from its REGISTER mode
            card.autoDebitState = AppConst.AUTODEBIT_ACTION_REGISTER;
        }
        Intent intent = new Intent(this, cls);
        intent.putExtra("CARD_SELECTED", new Gson().toJson(card));
        startActivity(intent);
    }

    /**
     * Lock, unlock or activate, as the card's CanAction says; the dialog sends the request and the
     * list is reloaded when it is done. A new card is activated with its number's last six digits
     * (DialogEnterCardNumber, VERIFY_CARD_NUM), then confirmed on TransactionConfirmActivity.
     */
    public void confirmCardAction(CardInfo card) {
        // ACT_CARD means the card is waiting for activation. That goes through the card number
        // check instead of the lock dialog.
        if ("ACT_CARD".equals(card.CanAction)) {
            DialogEnterCardNumber enter = new DialogEnterCardNumber(this, card);
            enter.setOnConfirmEnterCardNumberDone(cardNumber -> startActivity(new Intent(this, TransactionConfirmActivity.class)
                    .putExtra("CARD_SELECTED", new Gson().toJson(card))
                    .putExtra("TransactionConfirmEnum", TransactionConfirmActivity.TransactionConfirmEnum.ACTIVE_CARD.id())
                    .putExtra("CARD_NUM_ENTER", cardNumber)));
            enter.show();
            // There is no reload here. The onResume after TransactionConfirmActivity fetches the
            // list again.
            return;
        }
        DialogLockUnlockConfirm dialog = new DialogLockUnlockConfirm(this);
        dialog.cardInfo = card;
        // Reloads once the dialog reports the lock or unlock as done.
        dialog.setDialogDataObject(selected -> loadCards());
        dialog.show();
    }

    public static void openRegisterCard(CardService activity, View view) {
        activity.startActivity(new Intent(activity, ChooseCardRegisterActivity.class));
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.card_service_title);
    }

    /**
     * The progress bar must come down for failures as well as successes, so it is hidden before
     * the base class handles the result.
     */
    public class CardListWorker extends QueryAndCheckCodeAsyncTask {
        public CardListWorker(Context context) {
            super(context, "");
        }

        @Override
        public void onPostExecute(String result) {
            binding.progressBar.setVisibility(View.GONE);
            super.onPostExecute(result);
        }

        @Override
        public void handleWithSuccess() {
            // message is the parsed server reply held by the base task.
            showCards(message);
        }
    }

    public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemCardInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(cards.get(position));
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final ItemCardInfoBinding item;
            public CardInfo card;

            public ViewHolder(ItemCardInfoBinding item) {
                super(item.getRoot());
                this.item = item;
            }

            /**
             * Holders are recycled, so every view state and listener is set again on each bind.
             * The lambdas use the card being bound, not a stale one.
             */
            public void bind(CardInfo card) {
                this.card = card;
                // The language is read on every bind, and "vi" is assumed when none is saved.
                boolean vi = "vi".equals(Preference.getInstance(CardService.this).getString(Preference.KEY_SETTING_LANG, "vi"));
                item.txtLoaiThe.setText(card.ProductName + " " + card.CardNoMask);
                item.txtSoDuKhaDung.setText(BusinessUtils.formatBalance(BusinessUtils.convertToDouble(card.AvailBal), "VND"));
                item.txtTrangThai.setText(vi ? card.StatusVn : card.StatusEn);
                item.txtCanLock.setText(card.CanAction);
                // A null or empty CanAction hides the action link.
                item.txtCanLock.setVisibility(card.CanAction == null || card.CanAction.isEmpty() ? View.GONE : View.VISIBLE);
                // These three actions exist for credit cards only.
                item.tvDPPRegister.setVisibility(isCredit(card) ? View.VISIBLE : View.GONE);
                item.tvUpdateCashBack.setVisibility(isCredit(card) ? View.VISIBLE : View.GONE);
                item.tvUnlockCreditFraud.setVisibility(isCredit(card) ? View.VISIBLE : View.GONE);
                // The promotion button appears only when the server sent a cardPromo.
                item.btnPromotion.setVisibility(card.cardPromo == null || card.cardPromo.isEmpty() ? View.GONE : View.VISIBLE);

                item.container.setOnClickListener(v -> openDetail(card));
                item.txtStatement.setOnClickListener(v -> openDetail(card));
                item.txtCanLock.setOnClickListener(v -> confirmCardAction(card));
                item.tvCreatePin.setOnClickListener(v -> openWithCard(CreatePINActivity.class, card));
                item.tvUnlockCreditFraud.setOnClickListener(v -> openWithCard(UnlockFraudActivity.class, card));
                item.tvUpdateCashBack.setOnClickListener(v -> openWithCard(UpdateCashBackActivity.class, card));
                item.btThanhToan.setOnClickListener(v -> openWithCard(AutoDebitRegisterActivity.class, card));
                item.btHanMuc.setOnClickListener(v -> openDetail(card));
                item.tvDPPRegister.setOnClickListener(v -> openDetail(card));
                item.btnPromotion.setOnClickListener(new CardClickListener(this, 1));
            }

            public static void onPromoClick(ViewHolder holder, View view) {
                openRegisterCard(holder.outer(), view);
            }

            public static void onCardItemClick(ViewHolder holder, CardInfo card, View view) {
                holder.outer().openDetail(card);
            }

            /**
             * Gives the static callbacks their enclosing activity.
             */
            private CardService outer() {
                return CardService.this;
            }
        }
    }
}
