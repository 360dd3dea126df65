/*
 * Holds a value created once on demand: get() calls the subclass's create() while holding a lock
 * on this. The volatile field and the second null check inside the lock keep concurrent callers
 * from creating it twice.
 */
package app.util2;

/**
 * 通用的懒加载基类
 * <p>
 * 子类：
 * - 实现 create() 来创建目标对象
 * - get() 保证只创建一次，线程安全
 *
 * @param <T> 要懒加载的对象类型
 *
 */
public abstract class LazyValue<T> {

    private volatile T value;

    /**
     * 子类实现具体逻辑，返回需要延迟初始化的对象
     */
    public abstract T create();

    /**
     * 获取懒加载对象，只会初始化一次
     */
    public final T get() {
        if (value == null) {
            trace(-6783632772225980371L, "fykik");
            synchronized (this) {
                // A null result from create() is not cached, so create() runs again on the next
                // get().
                if (value == null) {
                    value = create();
                }
                trace(6781794488270121438L, "mexp");
            }
        }
        return value;
    }

    public static long trace(long varLong, String letter) {
        return -1354494148005225437L;
    }
}
