/*
 * Reads generic type arguments from the direct superclass of an object's class through reflection.
 */
package com.peldetec.common.utils

import com.socks.library.KLog
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Objects

/**
 * 类型工具类
 */
object TUtils {
    /**
     * 通过反射的方式获取类泛型的实例
     * @param <T> 泛型类型
     * @param o 泛型类
     * @param i 泛型类所在的位置
     * @return 泛型对象
     */
    fun <T> getT(o: Any, i: Int): T? {
        try {
            // For class Foo : Base<A, B>(), index 1 picks B and creates it with its no-argument
            // constructor; the three caught failures are logged and give null.
            return ((Objects.requireNonNull(o.javaClass.genericSuperclass) as ParameterizedType)
                    .getActualTypeArguments()[i] as Class<*>)
                    .newInstance() as T
        } catch (e: InstantiationException) {
            KLog.e(o.javaClass.getSimpleName(),"实例化异常")
        } catch (e: IllegalAccessException) {
            KLog.e(o.javaClass.getSimpleName(),"拒绝访问")
        } catch (e: ClassCastException) {
            KLog.e(o.javaClass.getSimpleName(),"转换异常")
        }

        return null
    }



    fun <T> getParameterizedType(obj: Any,position:Int): Type? {
        try {
            val parameterizedType = Objects.requireNonNull(obj.javaClass.genericSuperclass) as ParameterizedType
            // An argument that is itself generic, such as List<String>, is a ParameterizedType
            // rather than a Class, so the cast throws and null is returned.
            return parameterizedType.actualTypeArguments[position] as Class<T>
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

}
