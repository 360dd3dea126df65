package model;

import java.util.List;

/**
 * Model of application/alipay-every-day-withdraw-list: the seven days, today's 1-based index in
 * days, and whether every day has been withdrawn.
 */
public class WithdrawList {
    public List<WithdrawInfo> days;
    public int today;
    public boolean allDone;
}
