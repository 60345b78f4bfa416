/*
 * Shows QR payment items as RecyclerView rows, each with a numbered name, a code line, a price
 * with currency, a quantity stepper, a note field and, where the layout has one, a collapse
 * toggle. Each row holder reads and writes the shared QrPayload list through its current adapter
 * position, so quantity, note and collapsed-flag edits land in the list the host passed in. After
 * quantity changes and removals the ProductListener is told, so the host can recompute totals.
 * attachSwipeHelper adds left/right swipe removal, which is disabled while only one item remains.
 */
package com.brarador.qr;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telviren.idg.sdk.StringHelpers;

import java.util.List;

class QrItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType only ever returns viewTypeSingle or viewTypeDouble, and onCreateViewHolder
     * sends any value other than viewTypeSingle to the multi-item layout.
     */
    private final int viewTypeSingle = 1;
    private final int viewTypeDouble = 2;
    private final int viewTypeThree = 3;
    private final int viewTypeFour = 4;

    private ProductListener listener;
    /**
     * Rows index straight into this list by adapter position, so a removal must be paired with
     * notifyItemRemoved to keep later positions aligned with their rows.
     */
    List<QrPayload> products;
    final Context context;

    public QrItemAdapter(Context context, List<QrPayload> products, ProductListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    /**
     * Removes the item, tells the RecyclerView so later rows shift up by one, then tells the
     * listener. An index outside the list throws from List.remove before any notification is sent.
     */
    public void removeAt(int adapterPosition) {
        products.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
        listener.onItemRemoved();
    }

    public interface ProductListener {
        void onQuantityChanged();

        void onItemRemoved();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productHolder = (ProductViewHolder) holder;
            QrPayload product = getProduct(position);
            String name = product.getPurposeText();
            // Prefixes the 1-based row number, e.g. position 0 gives "1. " before the formatted
            // name.
            StringHelpers.appendToView(new StringBuilder().append((position + 1)).append(". "),
                    AppConfig.getInstance().formatText(name),
                    productHolder.nameView);
            productHolder.codeView.setText(context.getString(R.string.product_code, product.getAmountText()));
            StringHelpers.appendToView(new StringBuilder().append(AppConfig.getInstance().formatAmount(product.getAmount())).append(" "),
                    product.getCurrency(), productHolder.priceView);
            // Holders are recycled, so the note area is reset to visible on every bind and only a
            // collapsed item hides it again below.
            productHolder.noteWrap.setVisibility(View.VISIBLE);
            productHolder.noteInput.setText(product.getWalletTransactionId());
            productHolder.quantityInput.setText(String.valueOf(product.getQuantity()));
            // Minus is enabled only above 1 and plus only below 999, the same limits that
            // increaseQuantity and decreaseQuantity clamp to.
            productHolder.minusButton.setEnabled(product.getQuantity() > 1);
            productHolder.plusButton.setEnabled(product.getQuantity() < productHolder.maxQuantity);
            // collapseButton is null when the inflated layout has no R.id.collapse view; the
            // collapsed look is then never applied and the note stays visible.
            if (productHolder.collapseButton != null) {
                // The item's completed flag serves as its collapsed state: true hides the note and
                // shows the down arrow, false shows the up arrow.
                if (product.isCompleted()) {
                    productHolder.noteWrap.setVisibility(View.GONE);
                    productHolder.collapseButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.down_qr));
                } else {
                    productHolder.collapseButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.up_qr));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A list of exactly one item gets its own layout (see getItemViewType); every other count
        // uses the shared layout.
        if (viewType == viewTypeSingle) {
            return new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.qr_adapter_item_qr_payment_single, parent, false));
        }
        return new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.qr_adapter_item_qr_payment, parent, false));
    }

    private QrPayload getProduct(int position) {
        return products.get(position);
    }

    public void attachSwipeHelper(RecyclerView recyclerView) {
        // No drag flags are given and onMove returns false, so rows can only be swiped, left or
        // right, never reordered.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                // The count check keeps at least one item in the list; isItemViewSwipeEnabled
                // applies the same rule before a swipe can start.
                if (getItemCount() > 1) {
                    removeAt(position);
                }
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return getItemCount() > 1;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }

        };
        // The cast on the next line requires the RecyclerView's item animator to be a
        // SimpleItemAnimator. Turning off change animations stops rows from cross-fading when they
        // are rebound, for example after toggleCollapse calls notifyDataSetChanged.
        new ItemTouchHelper(simpleItemTouchCallback).attachToRecyclerView(recyclerView);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, priceView, codeView;
        ImageView plusButton, minusButton;
        EditText quantityInput;
        EditText noteInput;
        ImageView collapseButton;
        View noteWrap;
        /**
         * Upper bound for the quantity stepper; see increaseQuantity and onBindViewHolder.
         */
        private final int maxQuantity = 999;
        AmountTextWatcher quantityWatcher;

        public ProductViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.product_name);
            codeView = itemView.findViewById(R.id.product_code);
            priceView = itemView.findViewById(R.id.product_price);
            minusButton = itemView.findViewById(R.id.sub);
            plusButton = itemView.findViewById(R.id.add);
            quantityInput = itemView.findViewById(R.id.quantity);
            noteInput = itemView.findViewById(R.id.note);
            collapseButton = itemView.findViewById(R.id.collapse);
            noteWrap = itemView.findViewById(R.id.wrap_note);
            // Kept as a field so increaseQuantity and decreaseQuantity can detach this exact
            // instance while they set the text themselves.
            quantityWatcher = new AmountTextWatcher(ProductViewHolder.this);
            quantityInput.addTextChangedListener(quantityWatcher);
            // After the base watcher's own handling, each change to the note is copied into the
            // wallet transaction id of the item at this holder's current position.
            NoteTextWatcher noteWatcher = new NoteTextWatcher(noteInput, 100, 8) {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    super.onTextChanged(charSequence, i, i1, i2);
                    getProduct().setWalletTransactionId(charSequence.toString());
                }
            };
            noteInput.addTextChangedListener(noteWatcher.apply(true));
            // The delete button is optional in the layouts; when it is present, tapping it asks
            // for confirmation before removing the item.
            View deleteButton = itemView.findViewById(R.id.delete);
            if (deleteButton != null) {
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmRemove();
                    }
                });
            }
            plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    increaseQuantity();
                }
            });
            minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decreaseQuantity();
                }
            });
            // The same R.id.collapse view as collapseButton; when it is present, tapping it flips
            // the collapsed state.
            View collapseClickable = itemView.findViewById(R.id.collapse);
            if (collapseClickable != null){
                collapseClickable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleCollapse();
                    }
                });
            }
        }

        public void increaseQuantity() {
            getAdapterPosition();
            QrPayload product = getProduct();
            int currentQuantity = product.getQuantity();
            int newQuantity = currentQuantity + 1;
            // Clamps at the limit, e.g. 998 becomes 999, plus is disabled, and any further taps
            // keep the quantity at 999.
            if (newQuantity >= maxQuantity) {
                plusButton.setEnabled(false);
                newQuantity = maxQuantity;
            }
            // Moving off 1 re-enables minus, e.g. going from 1 to 2.
            if (newQuantity > 1 && !minusButton.isEnabled())
                minusButton.setEnabled(true);
            product.setQuantity(newQuantity);
            // The watcher is detached while the text is set, so this change made in code is not
            // handled as user input, and it is attached again afterwards.
            quantityInput.removeTextChangedListener(quantityWatcher);
            quantityInput.setText(formatQuantity(newQuantity));
            quantityInput.addTextChangedListener(quantityWatcher);
            refreshTotal();
        }

        /**
         * Flips the collapsed flag and rebinds every row, so onBindViewHolder updates the arrow
         * and the note visibility.
         */
        public void toggleCollapse() {
            getAdapterPosition();
            QrPayload product = getProduct();
            final boolean isExpanded = product.isCompleted();
            product.setCompleted(!isExpanded);
            notifyDataSetChanged();
        }

        /**
         * The position is captured when the dialog is built, and that index is removed when the
         * user confirms. The context must be a PaymentQRProductActivity, otherwise the cast throws
         * ClassCastException.
         */
        public void confirmRemove() {
            final int position = getAdapterPosition();
            final PaymentQRProductActivity activity = ((PaymentQRProductActivity) context);
            activity.getDialog().builder()
                    .setTitle(R.string.decide_remove_qr_item)
                    .setNegativeButton(activity.getString(R.string.cancel))
                    .setPositiveButton(activity.getString(R.string.delete_template), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            products.remove(position);
                            notifyItemRemoved(position);
                            listener.onQuantityChanged();
                            activity.getDialog().dismiss();
                        }
                    });
        }

        public void decreaseQuantity() {
            QrPayload product = getProduct();
            int currentQuantity = product.getQuantity();
            int newQuantity = currentQuantity - 1;
            // Clamps at 1, e.g. going from 2 to 1 disables minus, and a computed value at or below
            // 1 is stored as 1.
            if (newQuantity <= 1) {
                minusButton.setEnabled(false);
                newQuantity = 1;
            }
            // Dropping below the limit re-enables plus, e.g. going from 999 to 998.
            if (newQuantity < maxQuantity) {
                plusButton.setEnabled(true);
            }
            product.setQuantity(newQuantity);
            quantityInput.removeTextChangedListener(quantityWatcher);
            quantityInput.setText(formatQuantity(newQuantity));
            quantityInput.addTextChangedListener(quantityWatcher);
            refreshTotal();
        }

        public String formatQuantity(int qty) {
            return "" + qty;
        }

        /**
         * getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a holder that is no longer
         * in the adapter, and List.get would then throw.
         */
        public QrPayload getProduct() {
            int position = getAdapterPosition();
            return products.get(position);
        }

        public void refreshTotal() {
            listener.onQuantityChanged();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Exactly one item gives viewTypeSingle; any other count gives viewTypeDouble.
        if (getItemCount() == 1) {
            return viewTypeSingle;
        }
        return viewTypeDouble;
    }
}
