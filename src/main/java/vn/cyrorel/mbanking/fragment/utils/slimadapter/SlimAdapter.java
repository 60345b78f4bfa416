package vn.cyrorel.mbanking.fragment.utils.slimadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import vn.cyrorel.mbanking.fragment.utils.slimadapter.viewinjector.DefaultViewInjector;

/**
 * A RecyclerView adapter for lists that mix item classes: each class is registered with its row
 * layout and the SlimInjector that fills the row. With enableDiff, updateData animates only the
 * rows that changed.
 */
public class SlimAdapter extends RecyclerView.Adapter<SlimAdapter.SlimViewHolder> {
    /**
     * types, layouts and injectors are parallel lists. Index i in each is view type i, in
     * registration order.
     */
    private final List<Class<?>> types = new ArrayList<>();
    private final List<Integer> layouts = new ArrayList<>();
    private final List<SlimInjector<Object>> injectors = new ArrayList<>();
    private List<?> data = new ArrayList<>();
    private boolean diff;

    public static SlimAdapter create() {
        return new SlimAdapter();
    }

    @SuppressWarnings("unchecked")
    public <T> SlimAdapter register(int layoutRes, SlimInjector<T> injector) {
        // The item class is read from the injector's generic interface at runtime. A lambda's
        // class carries no type argument, so it registers Object and matches every item. An
        // anonymous class of SlimInjector<Foo> registers Foo.
        types.add(itemClassOf(injector));
        layouts.add(layoutRes);
        injectors.add((SlimInjector<Object>) injector);
        return this;
    }

    private static Class<?> itemClassOf(SlimInjector<?> injector) {
        for (Type type : injector.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == SlimInjector.class) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
                if (argument instanceof ParameterizedType) {
                    // For SlimInjector<List<String>>, List is registered.
                    return (Class<?>) ((ParameterizedType) argument).getRawType();
                }
            }
        }
        return Object.class;
    }

    public SlimAdapter enableDiff() {
        diff = true;
        return this;
    }

    public SlimAdapter attachTo(RecyclerView... recyclerViews) {
        for (RecyclerView recyclerView : recyclerViews) {
            recyclerView.setAdapter(this);
        }
        return this;
    }

    public List<?> getData() {
        return data;
    }

    public SlimAdapter updateData(final List<?> newData) {
        final List<?> oldData = data;
        // A null list becomes an empty one. The given list is kept as it is, so a later change to
        // it must be followed by another updateData call.
        data = newData == null ? new ArrayList<>() : newData;
        // Diffs only when enabled and a different list object is passed. Passing the same list
        // again takes the full-refresh path instead.
        if (diff && oldData != null && oldData != data) {
            // calculateDiff runs on the calling thread, so its cost grows with the list sizes on
            // that thread.
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldData.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    Object a = oldData.get(oldItemPosition);
                    Object b = data.get(newItemPosition);
                    // Same item means the same object, or equal objects of the same class.
                    return a == b || (a != null && b != null && a.getClass() == b.getClass() && a.equals(b));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // Because sameness already uses equals, a matched item counts as unchanged and
                    // is not rebound.
                    return Objects.equals(oldData.get(oldItemPosition), data.get(newItemPosition));
                }
            }).dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        // The first registered class the item is an instance of wins. A superclass registered
        // before a subclass therefore takes the subclass's rows.
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).isInstance(item)) {
                return i;
            }
        }
        // A null item always ends here, because isInstance(null) is false for every class,
        // including Object.
        throw new IllegalStateException("No row registered for " + (item == null ? "null" : item.getClass().getName()));
    }

    @NonNull
    @Override
    public SlimViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        // The holder keeps its injector, so binding needs no further type lookup.
        return new SlimViewHolder(view, injectors.get(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull SlimViewHolder holder, int position) {
        holder.injector.onInject(data.get(position), holder.viewInjector);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class SlimViewHolder extends RecyclerView.ViewHolder {
        final SlimInjector<Object> injector;
        final DefaultViewInjector viewInjector;

        SlimViewHolder(View itemView, SlimInjector<Object> injector) {
            super(itemView);
            this.injector = injector;
            this.viewInjector = new DefaultViewInjector(itemView);
        }
    }
}
