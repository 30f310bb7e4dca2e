/*
 * Shows a fixed, Indonesian-language privacy policy and membership terms screen, built in code
 * rather than from layout XML. initLayout looks up the body container, and initData calls build,
 * which empties it and appends every section in order using three row builders: bold headers,
 * dot-led bullet rows and plain paragraphs. Each builder returns a LinearLayout wrapper that
 * carries the row's margins and holds a styled TextView. All text is hard-coded, so the page order
 * is exactly the order of the addView calls. The close button leaves through onBackPressed.
 */
package com.renretor.chipsakti.auth;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

public class TocActivity extends MyActivity {
    @Override
    protected void initLayout() {
        // build writes into this container, so initLayout must run before initData, or
        // lnly_body_00 is still null when build starts. Its id must exist in the layout that
        // setLayout returns.
        lnly_body_00 = findViewById(R.id.lnly_body_00);
    }

    @Override
    protected void initData() {
        // The content is regenerated in full each time this hook runs. Nothing is read from
        // resources or the network, so the page is the same on every visit.
        build();
    }

    @Override
    protected void initListener() {
        // Closing calls onBackPressed rather than finish, so this button and the system back
        // button leave the screen the same way.
        findViewById(R.id.mrly_close_00).setOnClickListener(v -> onBackPressed());
    }

    /**
     * Target for every generated row. It is null until initLayout assigns it, and build is the
     * only code in this file that fills it.
     */
    private LinearLayout lnly_body_00;

    /**
     * Builds the whole page from top to bottom. Each section starts with a createHeader title. It
     * may have a createChild intro paragraph, then a run of createBullets items. createChild is
     * also used inside some lists for lines that should appear without a dot.
     */
    private void build(){
        // Clearing first makes build repeatable. A second call replaces the page instead of
        // appending a second copy below the first.
        lnly_body_00.removeAllViews();
        // Privacy policy section: a single intro paragraph with no bullets.
        lnly_body_00.addView(createHeader("Kebijakan Privasi"));
        lnly_body_00.addView(createChild("Dengan mengakses dan/atau menggunakan Aplikasi, Anda memahami dan setuju untuk tunduk terhadap Kebijakan Privasi ini. Mohon untuk membaca Kebijakan Privasi ini dengan seksama dan secara menyeluruh. Dalam hal Anda tidak setuju dengan Kebijakan Privasi ini, Anda berhak untuk tidak mengakses dan/atau tidak menggunakan Aplikasi."));
        // Collected-information section: five bullet items. They cover what is gathered, such as
        // the phone number, login information, geolocation and operating system, and when location
        // may be requested.
        lnly_body_00.addView(createHeader("Informasi yang diperoleh"));
        lnly_body_00.addView(createBullets("Kami mengumpulkan Informasi Yang Diperoleh (termasuk Nomor Handphone dan Data Pribadi) agar Aplikasi dapat digunakan sesuai dengan maksud dan tujuannya serta untuk menunjang efisiensi kinerja dan meningkatkan kualitas Aplikasi dan layanan di dalam Aplikasi."));
        lnly_body_00.addView(createBullets("Informasi Yang Diperoleh meliputi Data Pribadi dan informasi lainnya yang Anda berikan secara langsung maupun yang terkumpul secara otomatis karena Anda mengakses dan/atau menggunakan Aplikasi."));
        lnly_body_00.addView(createBullets("Informasi Yang Diperoleh yang Anda berikan secara langsung kepada Kami meliputi Data Pribadi yang Anda berikan ketika proses pendaftaran Akun atau pemeliharaan data sehubungan dengan Akun."));
        lnly_body_00.addView(createBullets("Informasi Yang Diperoleh yang terkumpul secara otomatis ketika Anda mengakses dan/atau menggunakan Aplikasi meliputi informasi untuk masuk sistem atau aplikasi (login information), lokasi geografis (geolocation) dan sistem operasi (operating system)."));
        lnly_body_00.addView(createBullets("Kami dapat melacak dan mengumpulkan informasi lokasi geografis Pengguna pada saat melakukan transaksi. Kami dapat meminta Pengguna untuk membuat aktif Global Positioning System (GPS) pada perangkat elektronik Pengguna agar Kami bisa menemukan lokasi pengguna aplikasi yang menyalah gunakan fitur pada aplikasi (misalnya, jika terjadi kasus penipuan yang merugikan pengguna lain oleh pihak yang tidak bertanggung jawab, maka kami bisa membantu untuk menindak lanjuti)"));

        // Use and retention section: one intro paragraph, eleven purpose bullets, and a closing
        // paragraph on how long collected data is kept.
        lnly_body_00.addView(createHeader("Penggunaan dan Penyimpanan Informasi yang diperoleh"));
        lnly_body_00.addView(createChild("Kami dapat menggunakan Informasi Yang Diperoleh (termasuk Data Pribadi) untuk tujuan-tujuan berikut ini maupun untuk tujuan lain yang diizinkan oleh hukum dan/atau peraturan perundang-undangan yang berlaku"));
        lnly_body_00.addView(createBullets("mengidentifikasi dan mendaftarkan Anda sebagai Pengguna, termasuk memfasilitasi atau melakukan verifikasi apapun yang menurut pertimbangan Kami diperlukan"));
        lnly_body_00.addView(createBullets("membuat, mengadministrasikan, memverifikasi, menonaktifkan dan/atau mengelola Akun Pengguna"));
        lnly_body_00.addView(createBullets("menyediakan layanan dalam Aplikasi"));
        lnly_body_00.addView(createBullets("memberikan notifikasi atau informasi terkait akses dan/atau penggunaan Akun, Aplikasi dan/atau layanan dalam Aplikasi, termasuk segala pembaruan atau perubahan pada Aplikasi dan/atau layanan dalam Aplikasi"));
        lnly_body_00.addView(createBullets("memungkinkan Pengguna untuk menggunakan fitur interaksi atau komunikasi dengan Kami melalui Aplikasi, termasuk layanan untuk menjawab saran, permintaan, keluhan atau pertanyaan Pengguna"));
        lnly_body_00.addView(createBullets("mengupayakan agar isi, konten, dan segala informasi pada Aplikasi ditampilkan dengan cara yang paling efektif bagi Pengguna dan perangkat elektronik yang Pengguna gunakan"));
        lnly_body_00.addView(createBullets("memperbaiki, meningkatkan kualitas, dan/atau mengembangkan layanan dalam Aplikas"));
        lnly_body_00.addView(createBullets("melakukan proses dan fungsi bisnis atau kegiatan usaha lainnya oleh Perusahaan dan/atau afiliasi Perusahaan yang dilakukan secara wajar dan patut"));
        lnly_body_00.addView(createBullets("mencegah, mendeteksi dan/atau menyelidiki segala kegiatan yang dilarang, tidak sah, tidak sesuai hukum atau merupakan suatu bentuk kecurangan apapun"));
        lnly_body_00.addView(createBullets("memfasilitasi transaksi atau aktivitas tertentu oleh Perusahaan dan/atau afiliasi Perusahaan"));
        lnly_body_00.addView(createBullets("memungkinkan Perusahaan untuk mematuhi semua kewajiban berdasarkan hukum dan/atau peraturan perundang-undangan yang berlaku"));
        lnly_body_00.addView(createChild("Informasi Yang Diperoleh (termasuk Data Pribadi) hanya akan disimpan selama diperlukan untuk memenuhi tujuan dari pengumpulannya, atau selama penyimpanan tersebut dipersyaratkan atau diperbolehkan oleh hukum dan/atau peraturan perundang-undangan yang berlaku. Kami akan berhenti menyimpan Informasi Yang Diperoleh segera setelah dianggap bahwa tujuan pengumpulan dan penyimpanan Informasi Yang Diperoleh tersebut tidak lagi dipersyaratkan untuk tujuan yang wajar atau dipersyaratkan oleh hukum dan/atau peraturan perundang-undangan yang berlaku."));

        // Disclosure section: one intro paragraph and three recipient bullets. Two plain
        // paragraphs follow on removing or anonymising personal data before it is shared.
        lnly_body_00.addView(createHeader("Pmmberian atau Pengunkapan Informasi yang diperoleh"));
        lnly_body_00.addView(createChild("Anda menyetujui dan memberikan wewenang kepada Perusahaan untuk memberikan dan/atau mengungkapkan Informasi Yang Diperoleh (termasuk Data Pribadi), baik dengan atau tanpa tujuan komersial"));
        lnly_body_00.addView(createBullets("kepada afiliasi Perusahaan"));
        lnly_body_00.addView(createBullets("kepada pihak ketiga, termasuk namun tidak terbatas pada konsultan, auditor, penyedia jasa, atau penasihat profesional, dan/atau rekan atau mitra usaha Perusahaan, dengan tujuan antara lain untuk mengembangkan dan/atau meningkatkan kinerja dan kualitas Aplikasi dan/atau layanan atau fitur dalam Aplikasi, melakukan pemeliharaan dan pengelolaan sistem, perangkat, dan/atau jaringan Perusahaan, dan/atau dipersyaratkan oleh rekan atau mitra usaha Perusahaan"));
        lnly_body_00.addView(createBullets("dalam hal Pengguna menyetujui pemberian dan/atau pengungkapan tersebut"));
        lnly_body_00.addView(createChild("Kami akan melakukan upaya yang wajar untuk menghapus Data Pribadi yang tidak perlu dikaitkan dengan Pengguna sebelum memberikan dan/atau mengungkapkan Informasi Yang Diperoleh (termasuk Data Pribadi)  kepada pihak-pihak sebagaimana disebutkan di atas"));
        lnly_body_00.addView(createChild("Kami dapat menghilangkan bagian-bagian tertentu dari Data Pribadi yang dapat mengidentifikasikan Pengguna sehingga menjadi data anonim, dan mengungkapkan data anonim tersebut kepada pihak ketiga. Kami juga dapat mengkombinasikan Data Pribadi dengan informasi-informasi lain sedemikan rupa sehingga informasi tersebut tidak lagi terasosiasi dengan Pengguna, dan kemudian memberikan dan/atau mengungkapkan informasi yang telah dikombinasikan tersebut kepada pihak ketiga"));

        // Membership terms section: five bullets with no intro paragraph, going straight from the
        // header to the list.
        lnly_body_00.addView(createHeader("Syarat dan Peraturan CHIPSAKTI"));

        lnly_body_00.addView(createBullets("Data member pendaftaran harus data yang sesuai dengan data KTP (data yang valid)"));
        lnly_body_00.addView(createBullets("Data pendaftaran yang telah dimasukkan tidak dapat dirubah atau dipindahtangankan."));
        lnly_body_00.addView(createBullets("CHIPSAKTI melarang keras jual beli account yang dilakukan oleh member."));
        lnly_body_00.addView(createBullets("Hak Usaha CHIPSAKTI hanya dapat dihibahkan kepada ahli waris / keluarga yang masih dalam 1 KK."));
        lnly_body_00.addView(createBullets("Apabila ada pelanggaran terhadap ketentuan di atas maka perusahaan berhak memblokir keanggotaan member tanpa kompensasi apapun."));


        // Data and ownership transfer section: an intro paragraph and a single bullet stating the
        // condition. The required documents and the processing time follow as plain createChild
        // lines, so they show without dots under that bullet.
        lnly_body_00.addView(createHeader("PERATURAN PEMINDAHAN DATA / KEPEMILIKAN MEMBER"));
        lnly_body_00.addView(createChild("Perubahan data bisa dilakukan dengan ketentuan sebagai beriku"));

        lnly_body_00.addView(createBullets("Pemberi hibah meninggal dunia & penerima hibah harus dalam 1 Kartu Keluarga"));
        lnly_body_00.addView(createChild("Mengirimkan KTP pihak penghibah dan menyertakan ID Agen CHIPSAKTI"));
        lnly_body_00.addView(createChild("Apabila yang menerima hibah belum memiliki KTP, bisa menyertakan FC Kartu Keluarga."));
        lnly_body_00.addView(createChild("Persetujuan perubahan akan selesai diproses dengan jangka waktu 2 minggu"));
        lnly_body_00.addView(createChild("Semua berkas dikirimkan kepada pihak CHIPSAKTI"));

        // Personal license section: fifteen bullets. It is the last block added, so it ends the
        // scrollable content.
        lnly_body_00.addView(createHeader("LISENSI PERSONAL"));
        lnly_body_00.addView(createBullets("Membership / keanggotaan CHIPSAKTI adalah terbuka bagi masyarakat umum yang merupakan wirausaha mandiri ( Personal Franchise ) dan bukan sebagai karyawan / staff / pegawai"));
        lnly_body_00.addView(createBullets("Calon member wajib mencantumkan dan mengisi data-data administrasi secara benar. Apabila terjadi kesalahan data-data administrasi oleh member, perusahaan tidak bertanggung jawab atas segala permasalahan yang timbul dikemudian hari."));
        lnly_body_00.addView(createBullets("Setiap Member berhak mendapatkan ID Agen, PIN, UserWeb, dan Password. Member wajib menjaga ID Agen, PIN, UserWeb, dan Password. Penyalahgunaan terhadap ID Agen, PIN, UserWeb, dan Password menjadi tanggung jawab member yang bersangkutan"));
        lnly_body_00.addView(createBullets("Keanggotaan tidak dapat diuangkan / dikembalikan kepada Perusahaan (No Refund)."));
        lnly_body_00.addView(createBullets("Semua member yang bergabung diwajibkan mempunyai sponsor dan dianggap sudah mengerti / memahami semua aturan / program Marketing Plan serta segala resiko yang menyertainya. Tanpa ada paksaan atau tekanan dari pihak manapun."));
        lnly_body_00.addView(createBullets("Penghasilan akan diperoleh jika member MENJALANKAN SISTEM SECARA BENAR, sesuai dengan aturan yang telah ditetapkan oleh CHIPSAKTI. Karena CHIPSAKTI bukanlah perusahaan Investasi / HYIP atau sejenisnya."));
        lnly_body_00.addView(createBullets("Jika Perusahaan menemukan kecurangan atau tindakan yang merugikan member lain dan atau merugikan CHIPSAKTI baik secara moral maupun material maka Perusahaan berhak menonaktifkan dan atau mencabut keanggotaan member yang bersangkutan atau mengambil langkah-langkah yang dapat menyelesaikan permasalahan tersebut dan selama hak usaha tersebut dinonaktifkan, maka member yang bersangkutan tidak berhak mendapatkan bonus."));
        lnly_body_00.addView(createBullets("Perusahaan tidak bertanggung jawab terhadap janji-janji lisan maupun tertulis dari member yang tidak sesuai dengan Marketing Plan dan kebijakan Perusahaan. Permasalahan yang timbul akibat Janji – janji tersebut adalah merupakan tanggung jawab dari Member yang bersangkutan"));
        lnly_body_00.addView(createBullets("Setiap Member wajib menjaga nama baik CHIPSAKTI. Tidak mencemarkan nama baik (menjelek-jelekkan) perusahaan lain yang sejenis pada saat melakukan presentasi, dan dilarang mengikuti serta mengembangkan jaringannya."));
        lnly_body_00.addView(createBullets("Setiap Member wajib memberikan keterangan-keterangan kepada calon Member khususnya dan masyarakat umumnya dengan sebenar-benarnya. Jika terjadi permasalahan akibat dari penyimpangan penyampaian keterangan-keterangan dari Marketing Plan dan Kebijakan Perusahaan adalah menjadi tanggung jawab Member yang bersangkutan."));
        lnly_body_00.addView(createBullets("Setiap member yang dianggap merugikan perusahaan dan juga menyebabkan keresahan member lain yang akan dikenakan sanksi sesuai dengan kebijakan perusahaan."));
        lnly_body_00.addView(createBullets("Jika ada laporan secara tertulis dan dapat dibuktikan kebenarannya oleh orang (jaringan) lain yang diresahkan karena menjalankan program International Marketing lain, maka perusahaan berhak menonaktifkan keanggotaannya tanpa kompensasi apapun, baik secara pribadi atau dalam satu anggota keluarga."));
        lnly_body_00.addView(createBullets("Perusahaan tidak bertanggung jawab atas janji-janji secara lisan maupun tertulis akan penghasilan yang bisa didapat di CHIPSAKTI di luar marketing plan, yaitu janji investasi dengan tanpa kerja bisa mendapatkan penghasilan atau janji-janji lainnya di luar marketing plan"));
        lnly_body_00.addView(createBullets("Perusahaan tidak bertanggung jawab terhadap kewajiban-kewajiban kepada Member jika di Perusahaan terjadi bencana alam, kerusuhan, huru-hara, perubahan kebijakan hukum atau politik yang mengakibatkan ditutupnya perusahaan."));
        lnly_body_00.addView(createBullets("Pelanggaran terhadap salah satu dan atau keseluruhan isi dari peraturan ini akan dikenakan sanksi sesuai dengan ketentuan dan kebijakan perusahaan tanpa konpensasi apapun."));
    }

    /**
     * Header row: a vertical wrapper around one bold 14sp TextView. The margins sit on the
     * wrapper, 10dp above and 4dp below. A header therefore sits closer to the content it
     * introduces than to the end of the previous section.
     */
    private View createHeader(String txt){
        LinearLayout lnly_child = new LinearLayout(this, null);
        lnly_child.setOrientation(LinearLayout.VERTICAL);

        // MATCH_PARENT width lets the title span the container. WRAP_CONTENT height lets a long
        // title wrap onto extra lines and the row grow to fit.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are converted from dp with Utility.dpToPx, so the spacing stays the same
        // physical size across screen densities.
        param.setMargins(0, Utility.dpToPx(this, 10), 0, Utility.dpToPx(this, 4));
        lnly_child.setLayoutParams(param);

        TextView txvw = new TextView(this, null);
        txvw.setText(txt);
        // COMPLEX_UNIT_SP makes the size follow the user's font-scale setting as well as density.
        // Headers use 14sp against 13sp for body rows.
        txvw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        // Color.parseColor reads #AARRGGBB here. Alpha 0xde is 222 of 255, about 87 percent opaque
        // black, a slightly softer black than the opaque #000000 used for body text.
        txvw.setTextColor(Color.parseColor("#de000000"));
        // The bold font is loaded through ResourcesCompat so font resources also work on API
        // levels without native support for them.
        txvw.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
        lnly_child.addView(txvw);

        // The wrapper is returned, not the TextView, so the margins set on the wrapper take effect
        // when build adds it to the container.
        return lnly_child;
    }

    /**
     * Bullet row: a horizontal LinearLayout holding a small dark dot on the left and the text on
     * the right. It is spaced 5dp below the previous row and has no margin under it.
     */
    private View createBullets(String txt){
        LinearLayout lnly_child = new LinearLayout(this, null);
        lnly_child.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, Utility.dpToPx(this, 5), 0, 0);
        lnly_child.setLayoutParams(param);

        // The dot is an empty RelativeLayout that shows only through its background. It holds no
        // children.
        RelativeLayout rllt = new RelativeLayout(this, null);
        // The color is passed to Utility as a bare hex string, without the leading # used with
        // Color.parseColor elsewhere in this file.
        rllt.setBackground(Utility.getOvalBackground("de000000"));

        // One value is used for both width and height, giving a square 7dp box, so an oval
        // background fills it as a circle.
        int dp = Utility.dpToPx(this, 7);
        // The local param is reassigned for the dot only. The row's own params were already
        // attached to lnly_child, so this does not change the row's margins.
        param = new LinearLayout.LayoutParams(dp, dp);
        // The 6dp top margin lowers the dot toward the middle of the first text line instead of
        // the row's top edge. The 10dp right margin is the gap before the text.
        param.topMargin = Utility.dpToPx(this, 6);
        param.rightMargin = Utility.dpToPx(this, 10);
        // The dot is added before the text, so it is the leftmost child. Passing param here
        // attaches the square size and margins to the dot alone.
        lnly_child.addView(rllt, param);

        TextView txvw = new TextView(this, null);
        txvw.setText(txt);
        txvw.setTextColor(Color.parseColor("#000000"));
        txvw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        txvw.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
        // Added without params, the TextView gets the row's default wrap-content sizing. In this
        // horizontal row it is measured against the width left after the dot, so long text wraps
        // in its own column beside the dot.
        lnly_child.addView(txvw);

        return lnly_child;
    }

    /**
     * Plain paragraph row: the same 5dp top margin, black 13sp regular text and font as a bullet
     * row, but without the dot. Its text starts at the container's left edge rather than indented
     * past a dot.
     */
    private View createChild(String txt){
        LinearLayout lnly_child = new LinearLayout(this, null);
        // With a single child the orientation does not change the result. The row keeps the same
        // structure as createBullets.
        lnly_child.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, Utility.dpToPx(this, 5), 0, 0);
        lnly_child.setLayoutParams(param);

        TextView txvw = new TextView(this, null);
        txvw.setText(txt);
        txvw.setTextColor(Color.parseColor("#000000"));
        txvw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        txvw.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
        lnly_child.addView(txvw);

        return lnly_child;
    }

    @Override
    protected int setLayout() {
        // Layout for this screen. It must contain lnly_body_00 and mrly_close_00, which the other
        // hooks look up by id; a missing id would leave a null view.
        return R.layout.activity_toc;
    }
}
