/*
 * Exposes one custom permission name as a constant in a nested permission class.
 */
package cn.mellezo.ddyshz;

public final class Manifest {

    public static final class permission {
        public static final String ddyshz = "getui.permission.GetuiService.cn.mellezo.ddyshz";
    }
}
