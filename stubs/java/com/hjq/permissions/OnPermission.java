// Stand-in for XXPermissions (before 10) OnPermission: the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** granted: the permissions given; all: whether every asked permission was given */
    void hasPermission(List<String> granted, boolean all);

    /** denied: the permissions refused; never: whether one of them may no longer be asked for */
    void noPermission(List<String> denied, boolean never);
}
