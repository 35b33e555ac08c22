package com.cytevan.tool.util;

import com.cytevan.tool.entity.MortgageEntity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Repayment schedules of a loan at an annual rate in percent (4.9 means 4.9 %), paid monthly.
 */
public class MortgageCalculateUtil {

    /**
     * 等额本金: the same principal every month plus the interest on what is still owed, so the
     * payment falls by the same amount each month.
     */
    public static ArrayList<MortgageEntity> calculateEqualPrincipal(double amount, int months, double yearRate) {
        double monthRate = yearRate / 100 / 12;
        double principal = amount / months;
        double interest = amount * monthRate * (months + 1) / 2;
        ArrayList<MortgageEntity> rows = new ArrayList<>();
        rows.add(new MortgageEntity("贷款总额", money(amount)));
        rows.add(new MortgageEntity("还款月数", months + "月"));
        rows.add(new MortgageEntity("首月月供", money(principal + amount * monthRate)));
        rows.add(new MortgageEntity("每月递减", money(principal * monthRate)));
        rows.add(new MortgageEntity("支付利息", money(interest)));
        rows.add(new MortgageEntity("还款总额", money(amount + interest)));
        return rows;
    }

    /**
     * 等额本息: the same payment every month, amount * r * (1 + r)^n / ((1 + r)^n - 1).
     */
    public static ArrayList<MortgageEntity> calculateEqualInstallment(double amount, int months, double yearRate) {
        double monthRate = yearRate / 100 / 12;
        double factor = Math.pow(1 + monthRate, months);
        double payment = amount * monthRate * factor / (factor - 1);
        ArrayList<MortgageEntity> rows = new ArrayList<>();
        rows.add(new MortgageEntity("贷款总额", money(amount)));
        rows.add(new MortgageEntity("还款月数", months + "月"));
        rows.add(new MortgageEntity("每月月供", money(payment)));
        rows.add(new MortgageEntity("支付利息", money(payment * months - amount)));
        rows.add(new MortgageEntity("还款总额", money(payment * months)));
        return rows;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f元", value);
    }
}
