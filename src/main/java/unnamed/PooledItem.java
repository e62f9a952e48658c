package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v4.util.Pools;

/**
 * Recycles PooledItem objects through a static pool holding up to 20 idle instances, so callers
 * reuse objects instead of allocating new ones.
 */
public final class PooledItem {
    static Pools.Pool<PooledItem> pool = new Pools.SimplePool<>(20);
    RecyclerView.ItemAnimator.ItemHolderInfo parent;
    public int flags;
    public RecyclerView.ItemAnimator.ItemHolderInfo owner;

    public static PooledItem obtain(){
        PooledItem obj = pool.acquire();
        return obj == null?new PooledItem():obj;
    }

    /**
     * Clears all three fields before releasing, so a later obtain never sees stale data. Releasing
     * an object already in the pool makes SimplePool throw.
     */
    static void recycle(PooledItem obj){
        obj.flags = 0;
        obj.owner = null;
        obj.parent = null;
        pool.release(obj);
    }

    private PooledItem(){
    }

    /**
     * Acquires until the pool reports empty, dropping every idle instance.
     */
    public static void drainPool(){
        while(pool.acquire() != null);
    }
}
