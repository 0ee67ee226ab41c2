package com.caltaren.mivsn.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.caltaren.mivsn.model.BaseBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * List adapter over BaseBean items. Every mutator writes to mOriginalValues when it is non-null
 * and to mObjects otherwise. mOriginalValues is private and never assigned in this class, so the
 * mutators here always act on mObjects.
 */
public abstract class BaseAdapter<T extends BaseBean> extends android.widget.BaseAdapter {

    protected Activity mActivity;
    protected Context mContext;
    protected LayoutInflater mInflater;

    private List<T> mObjects = new ArrayList<T>();
    private ArrayList<T> mOriginalValues;

    /**
     * Only the mutators take this lock. getCount, getItem and getPosition read mObjects without
     * it.
     */
    private final Object mLock = new Object();
    private boolean mNotifyOnChange = true;

    public BaseAdapter(Context context, List<T> objects) {
        // The context must be an Activity, or this cast throws ClassCastException. showText
        // depends on mActivity.
        mActivity = (Activity) context;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, not copied. add, remove and clear therefore
        // change that same list. A fixed-size or unmodifiable list makes them throw
        // UnsupportedOperationException, and a null list makes getCount throw.
        mObjects = objects;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift after an insert or remove and are not stable.
        return position;
    }

    /**
     * 添加数据
     *
     * @param bean the object to add at the end of the array.
     */
    public void add(T bean) {
        synchronized (mLock) {
            if (mOriginalValues != null) {
                mOriginalValues.add(bean);
            } else {
                mObjects.add(bean);
            }
        }
        // Notification runs after the lock is released, so observers are never called while the
        // lock is held.
        if (mNotifyOnChange)
            notifyDataSetChanged();
    }

    /**
     * 添加全部数据
     *
     * @param collection the Collection to add at the end of the array.
     */
    public void addAll(Collection<? extends T> collection) {
        synchronized (mLock) {
            if (mOriginalValues != null) {
                mOriginalValues.addAll(collection);
            } else {
                mObjects.addAll(collection);
            }
        }
        if (mNotifyOnChange)
            notifyDataSetChanged();
    }

    /**
     * 添加全部数据
     *
     * @param items the items to add at the end of the array.
     */
    public void addAll(T... items) {
        synchronized (mLock) {
            if (mOriginalValues != null) {
                Collections.addAll(mOriginalValues, items);
            } else {
                Collections.addAll(mObjects, items);
            }
        }
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    /**
     * 插入数据
     *
     * @param object the object to insert.
     * @param index  the index at which the object must be inserted.
     */
    public void insert(T object, int index) {
        synchronized (mLock) {
            if (mOriginalValues != null) {
                // index must be between 0 and size inclusive, or this throws
                // IndexOutOfBoundsException.
                mOriginalValues.add(index, object);
            } else {
                mObjects.add(index, object);
            }
        }
        if (mNotifyOnChange)
            notifyDataSetChanged();
    }

    /**
     * 删除数据
     *
     * @param object the object to remove from the array, if present.
     */
    public void remove(T object) {
        synchronized (mLock) {
            if (mOriginalValues != null) {
                // Removes only the first element that equals the argument. Absent items are
                // ignored, but the adapter still notifies.
                mOriginalValues.remove(object);
            } else {
                mObjects.remove(object);
            }
        }
        if (mNotifyOnChange)
            notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clear() {
        synchronized (mLock) {
            if (mOriginalValues != null) {
                mOriginalValues.clear();
            } else {
                mObjects.clear();
            }
        }
        if (mNotifyOnChange)
            notifyDataSetChanged();
    }

    /**
     * Sorts the content of this adapter using the specified
     * comparator.
     *
     * @param comparator The comparator used to sort the objects contained
     *                   in this adapter.
     */
    public void sort(Comparator<? super T> comparator) {
        synchronized (mLock) {
            if (mOriginalValues != null) {
                Collections.sort(mOriginalValues, comparator);
            } else {
                Collections.sort(mObjects, comparator);
            }
        }
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    /**
     * 通知所有更改
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Any notify, including the automatic ones, sets the flag back to true. A
        // setNotifyOnChange(false) therefore lasts only until the next notify.
        mNotifyOnChange = true;
    }

    /**
     * Control whether methods that change the list ({@link #add},
     * {@link #insert}, {@link #remove}, {@link #clear}) automatically call
     * {@link #notifyDataSetChanged}.  If set to false, caller must
     * manually call notifyDataSetChanged() to have the changes
     * reflected in the attached view.
     * <p>
     * The default is true, and calling notifyDataSetChanged()
     * resets the flag to true.
     *
     * @param notifyOnChange if true, modifications to the list will
     *                       automatically call {@link #notifyDataSetChanged}
     */
    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    /**
     * Returns the position of the specified item in the array.
     *
     * @param item The item to retrieve the position of.
     * @return The position of the specified item.
     */
    public int getPosition(T item) {
        // Uses equals and returns -1 when the item is absent.
        return mObjects.indexOf(item);
    }

    protected void showText(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }
}
