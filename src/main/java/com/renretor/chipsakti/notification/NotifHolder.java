/*
 * Plain data object for one notification, with public mutable fields that default to empty strings
 * and false. The string constants name notification types, and NotifAdapter compares some of them
 * against type to choose the colour of the initials circle.
 */
package com.renretor.chipsakti.notification;

public class NotifHolder {

	/**
	 * These are compared with type either without regard to case or, for TRANSFER, as a
	 * case-sensitive prefix.
	 */
	public static final String DAFTAR_DOWNLINE   = "Pendaftaran Baru";
	public static final String TRANSAKSI_SUKSES  = "Transaksi sukses";
	public static final String TRANSAKSI_GAGAL   = "Transaksi gagal";
	public static final String TRANSAKSI_REFUND  = "Transaksi refund";
	public static final String TRANSAKSI_INTRUP  = "Transaksi gangguan";
	public static final String PENAMBAHAN_DEPOSIT= "Deposit sukses";
	public static final String DEPOSIT_REFUND    = "Deposit refund";
	public static final String BERITA_TERBARU    = "NEWS UPDATE";
	public static final String UPDATE_PRODUK     = "PRODUCT UPDATE";
	public static final String UPDATE_HARGA      = "PRICE UPDATE";
	public static final String NOTIF_LOAN        = "Info Pembiayaan";
	public static final String APPROVAL_LOAN     = "Permintaan Pembiayaan";
	public static final String DEVELOPER_OPT     = "Depeloper option";
	public static final String TRANSFER          = "Transfer";
	public static final String TRANSFER_SALDO    = "Transfer Saldo";
	public static final String REGISTER_REFERER  = "Register referer";
	public static final String VOBEL             = "Voucher belanja";
	public static final String VOUCHER_PROMO     = "Voucher Promo";
	public static final String UPGRADE_ACCOUNT_APPROVED = "Upgrade akun berhasil";
	public static final String UPGRADE_ACCOUNT_REJECTED = "Upgrade akun ditolak";
	public static final String REFUND_BONUS      = "Pembatalan bonus";
	public static final String EVENT_VALIDATE    = "Tiket Event";
	public static final String REGISTER_CHIPSAKTI_APPROVED = "Registrasi CHIPSAKTI remittance berhasil";
	public static final String REGISTER_CHIPSAKTI_REJECTED = "Registrasi CHIPSAKTI remittance ditolak";

	/**
	 * Empty-string defaults let the adapter split and compare these fields without null checks,
	 * unless a caller assigns null.
	 */
	public String id          = "";
	public String type        = "";
	public String category    = "";
	public String description = "";
	/**
	 * NotifAdapter parses this as "yyyy-MM-dd HH:mm:ss"; any other form leaves the row's time text
	 * unchanged.
	 */
	public String time        = "";
	/**
	 * When true, the adapter hides the unread marker.
	 */
	public boolean   isread   = false;

}
