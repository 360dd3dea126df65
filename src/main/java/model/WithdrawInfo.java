package model;

/**
 * One day of the seven-day withdraw list (application/alipay-every-day-withdraw-list):
 * status 1 withdrawn, 2 missed, 3 can be withdrawn today, anything else still to come;
 * amount in yuan; additional is sent back with the withdraw request; day is the day's label
 * value shown on the tile.
 */
public class WithdrawInfo {
    public int status;
    public float amount;
    public int additional;
    public int day;
}
