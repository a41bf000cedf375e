/*
 * Shows a dialog of nine video bitrate choices drawn as radio rows, preselects the one matching
 * the stored bitrate string, and reports the confirmed choice to a VideoQualitySelectionListener.
 * The listener comes through the constructor or, when absent, from the parent fragment in
 * onCreate. onStart sizes the dialog window. onViewCreated reads the saved value, then wires the
 * option rows, Cancel and OK. Two local strings, the bitrate value and its label, are shared by
 * the preselection, every row handler and the OK handler. OK passes them on only when a bitrate is
 * set, and this class itself writes nothing back to preferences.
 */
package com.pelvalix.recorder.best.dialogs

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.helpers.PrefUtils
import com.pelvalix.recorder.best.interfacess.VideoQualitySelectionListener

/**
 * The listener is a public mutable property, so it may also be assigned after construction.
 * Because the only constructor parameter has a default, Kotlin also generates a no-argument
 * constructor. That constructor leaves the listener null, which is why onCreate looks it up again.
 */
class VideoQualityDialog(var video_quality_listener: VideoQualitySelectionListener? = null) : DialogFragment() {
  
  companion object{
    /**
     * Passes the listener straight to the constructor. No arguments Bundle is set; a dialog that
     * the fragment manager rebuilds (rotation, process restore) takes its parent fragment instead.
     */
    fun newInstance(video_quality_listener: VideoQualitySelectionListener): VideoQualityDialog {
      
      return VideoQualityDialog(video_quality_listener)
    }
  }
  
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This only fills a missing listener, so one given to the constructor wins. The as? cast
    // yields null when there is no parent fragment or the parent does not implement the interface.
    // In that case OK still dismisses the dialog, but nobody is told of the choice.
    if (video_quality_listener == null) video_quality_listener = parentFragment as? VideoQualitySelectionListener
  }
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Every view that onViewCreated looks up must exist in this layout, since the findViewById
    // results are used without null checks.
    return inflater.inflate(R.layout.dialog_video_quality, container)
  }
  
  /**
   * By onStart the dialog and its window exist, which the dialog!! and window!! dereferences below
   * depend on. This runs on every start, so the size is reapplied each time the dialog becomes
   * visible again.
   */
  override fun onStart() {
    super.onStart()
    
    val displayMetrics = DisplayMetrics()
    // getMetrics fills the passed object in place with the current display size in pixels.
    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
    val height = displayMetrics.heightPixels
    val width = displayMetrics.widthPixels
    
    // The width is 85 percent of the display width, truncated to whole pixels; for example, 1080
    // px gives 918. The height follows the content.
    dialog!!.window!!.setLayout((width * .85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    // A transparent window background leaves only the inflated layout's own drawing visible around
    // the rows.
    dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This only stops outside touches from closing the dialog. Cancel, a successful OK, or the
    // system back action can still close it.
    dialog!!.setCanceledOnTouchOutside(false)
    
    //Option rows and their radio icons
    val parentCancelLayout = view.findViewById<ConstraintLayout>(R.id.parent_cancel_video_quality)
    // Cancel and OK are rows used as buttons. The nine rows that follow each map to one bitrate,
    // and the nine ImageViews after them mark which row is chosen.
    val parentOkayLayout = view.findViewById<ConstraintLayout>(R.id.parent_okay_video_quality)
    val parentOneMbLayout = view.findViewById<ConstraintLayout>(R.id.parent_one_mb)
    val parentTwoPointFiveMbLayout = view.findViewById<ConstraintLayout>(R.id.parent_twopintfive_mb)
    val parentThreePointFiveMbLayout = view.findViewById<ConstraintLayout>(R.id.parent_threepointfive_mb)
    val parentFourPointFiveMbLayout = view.findViewById<ConstraintLayout>(R.id.parent_fourpointfive_mb)
    val parentSixPointEightMbLayout = view.findViewById<ConstraintLayout>(R.id.parent_sixpointeight_mb)
    val parentNinePointEightMbLayout = view.findViewById<ConstraintLayout>(R.id.parent_ninepoint8_mb)
    val parentTwelveMbLayout = view.findViewById<ConstraintLayout>(R.id.parent_twelve_mb)
    val parentTwentyFourMbLayout = view.findViewById<ConstraintLayout>(R.id.parent_twentyfour_mb)
    val parentFortyEightMbLayout = view.findViewById<ConstraintLayout>(R.id.parent_fourtyeight_mb)
    
    // The icons are switched by hand between the filled and empty radio drawables. Exactly one
    // stays filled only because every matching branch and every row handler below sets all nine
    // icons.
    val oneMbRadio = view.findViewById<ImageView>(R.id.iv_onemb_radio)
    val twoMbRadio = view.findViewById<ImageView>(R.id.iv_twomb_radio)
    val threeMbRadio = view.findViewById<ImageView>(R.id.iv_threemb_radio)
    val fourMbRadio = view.findViewById<ImageView>(R.id.iv_fourmb_radio)
    val sixMbRadio = view.findViewById<ImageView>(R.id.iv_sixmb_radio)
    val nineMbRadio = view.findViewById<ImageView>(R.id.iv_ninemb_radio)
    val twelveMbRadio = view.findViewById<ImageView>(R.id.iv_twelvemb_radio)
    val twentyFourMbRadio = view.findViewById<ImageView>(R.id.iv_twentyfourmb_radio)
    val fourtyEightMbRadio = view.findViewById<ImageView>(R.id.iv_fourty_eightmb_radio)
    
    // The preselection, the row handlers and the OK handler all share these locals; the lambdas
    // capture them and see one another's writes. They are always assigned as a pair, so whenever
    // selectedBitrate is non-null, selectedBitrateName is too.
    var selectedBitrate:String? = null
    var selectedBitrateName:String? = null
    
    //check saved
    val savedBirate = PrefUtils.readStringValue(requireActivity(), getString(R.string.bitrate_key),"3670016")
    // The chain compares exact strings against the nine values the rows can produce. A stored
    // value that matches none, say "5000000", leaves both selections null and every icon as the
    // layout draws it. OK then shows the toast until a row is tapped.
    if(savedBirate.equals("1048576")){
      oneMbRadio.setImageResource(R.drawable.ic_filled_radio)
      twoMbRadio.setImageResource(R.drawable.ic_empty_radio)
      threeMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      sixMbRadio.setImageResource(R.drawable.ic_empty_radio)
      nineMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourtyEightMbRadio.setImageResource(R.drawable.ic_empty_radio)
      
      // The value and label mirror what the 1Mb row handler sets, so a preselected choice can be
      // confirmed with OK alone.
      selectedBitrate = "1048576"
      selectedBitrateName = "1Mb"
    }else if(savedBirate.equals("2621440")){
      oneMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twoMbRadio.setImageResource(R.drawable.ic_filled_radio)
      threeMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      sixMbRadio.setImageResource(R.drawable.ic_empty_radio)
      nineMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourtyEightMbRadio.setImageResource(R.drawable.ic_empty_radio)
      
      selectedBitrate = "2621440"
      selectedBitrateName = "2.5Mb"
    }else if(savedBirate.equals("3670016")){
      oneMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twoMbRadio.setImageResource(R.drawable.ic_empty_radio)
      threeMbRadio.setImageResource(R.drawable.ic_filled_radio)
      fourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      sixMbRadio.setImageResource(R.drawable.ic_empty_radio)
      nineMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourtyEightMbRadio.setImageResource(R.drawable.ic_empty_radio)
      
      // This is also the branch the fallback value above selects when nothing has been stored yet.
      selectedBitrate = "3670016"
      selectedBitrateName = "3.5Mb"
    }else if(savedBirate.equals("4718592")){
      oneMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twoMbRadio.setImageResource(R.drawable.ic_empty_radio)
      threeMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourMbRadio.setImageResource(R.drawable.ic_filled_radio)
      sixMbRadio.setImageResource(R.drawable.ic_empty_radio)
      nineMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourtyEightMbRadio.setImageResource(R.drawable.ic_empty_radio)
      
      selectedBitrate = "4718592"
      selectedBitrateName = "4.5Mb"
    }else if(savedBirate.equals("7130317")){
      oneMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twoMbRadio.setImageResource(R.drawable.ic_empty_radio)
      threeMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      sixMbRadio.setImageResource(R.drawable.ic_filled_radio)
      nineMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourtyEightMbRadio.setImageResource(R.drawable.ic_empty_radio)
      
      selectedBitrate = "7130317"
      selectedBitrateName = "6.8Mb"
    }else if(savedBirate.equals("10276045")){
      oneMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twoMbRadio.setImageResource(R.drawable.ic_empty_radio)
      threeMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      sixMbRadio.setImageResource(R.drawable.ic_empty_radio)
      nineMbRadio.setImageResource(R.drawable.ic_filled_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourtyEightMbRadio.setImageResource(R.drawable.ic_empty_radio)
      
      selectedBitrate = "10276045"
      selectedBitrateName = "9.8Mb"
    }else if(savedBirate.equals("12582912")){
      oneMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twoMbRadio.setImageResource(R.drawable.ic_empty_radio)
      threeMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      sixMbRadio.setImageResource(R.drawable.ic_empty_radio)
      nineMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_filled_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourtyEightMbRadio.setImageResource(R.drawable.ic_empty_radio)
      
      selectedBitrate = "12582912"
      selectedBitrateName = "12Mb"
    }else if(savedBirate.equals("25165824")){
      oneMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twoMbRadio.setImageResource(R.drawable.ic_empty_radio)
      threeMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      sixMbRadio.setImageResource(R.drawable.ic_empty_radio)
      nineMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_filled_radio)
      fourtyEightMbRadio.setImageResource(R.drawable.ic_empty_radio)
      
      selectedBitrate = "25165824"
      selectedBitrateName = "24Mb"
    }else if(savedBirate.equals("50331648")){
      oneMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twoMbRadio.setImageResource(R.drawable.ic_empty_radio)
      threeMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      sixMbRadio.setImageResource(R.drawable.ic_empty_radio)
      nineMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      // The chain has no else, so an unmatched value falls through with nothing marked, as
      // described above.
      fourtyEightMbRadio.setImageResource(R.drawable.ic_filled_radio)
      
      selectedBitrate = "50331648"
      selectedBitrateName = "48Mb"
    }
  
    
    
    // Each row handler repeats its matching branch above: it fills its own icon, empties the other
    // eight and overwrites both shared strings. Nothing is saved or reported until OK.
    parentOneMbLayout.setOnClickListener {
      oneMbRadio.setImageResource(R.drawable.ic_filled_radio)
      twoMbRadio.setImageResource(R.drawable.ic_empty_radio)
      threeMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      sixMbRadio.setImageResource(R.drawable.ic_empty_radio)
      nineMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourtyEightMbRadio.setImageResource(R.drawable.ic_empty_radio)
      
      selectedBitrate = "1048576"
      selectedBitrateName = "1Mb"
    }
    
    parentTwoPointFiveMbLayout.setOnClickListener {
      oneMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twoMbRadio.setImageResource(R.drawable.ic_filled_radio)
      threeMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      sixMbRadio.setImageResource(R.drawable.ic_empty_radio)
      nineMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourtyEightMbRadio.setImageResource(R.drawable.ic_empty_radio)
      
      selectedBitrate = "2621440"
      selectedBitrateName = "2.5Mb"
    }
    
    parentThreePointFiveMbLayout.setOnClickListener {
      oneMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twoMbRadio.setImageResource(R.drawable.ic_empty_radio)
      threeMbRadio.setImageResource(R.drawable.ic_filled_radio)
      fourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      sixMbRadio.setImageResource(R.drawable.ic_empty_radio)
      nineMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourtyEightMbRadio.setImageResource(R.drawable.ic_empty_radio)
      
      selectedBitrate = "3670016"
      selectedBitrateName = "3.5Mb"
    }
    
    parentFourPointFiveMbLayout.setOnClickListener {
      oneMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twoMbRadio.setImageResource(R.drawable.ic_empty_radio)
      threeMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourMbRadio.setImageResource(R.drawable.ic_filled_radio)
      sixMbRadio.setImageResource(R.drawable.ic_empty_radio)
      nineMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourtyEightMbRadio.setImageResource(R.drawable.ic_empty_radio)
      
      selectedBitrate = "4718592"
      selectedBitrateName = "4.5Mb"
    }
    parentSixPointEightMbLayout.setOnClickListener {
      oneMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twoMbRadio.setImageResource(R.drawable.ic_empty_radio)
      threeMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      sixMbRadio.setImageResource(R.drawable.ic_filled_radio)
      nineMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourtyEightMbRadio.setImageResource(R.drawable.ic_empty_radio)
      
      // If this value changes, the matching string in the preselection chain must change with it.
      // Otherwise a stored copy of the new value no longer matches, and the dialog opens with
      // nothing selected.
      selectedBitrate = "7130317"
      selectedBitrateName = "6.8Mb"
     
    }
    
    parentNinePointEightMbLayout.setOnClickListener {
      oneMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twoMbRadio.setImageResource(R.drawable.ic_empty_radio)
      threeMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      sixMbRadio.setImageResource(R.drawable.ic_empty_radio)
      nineMbRadio.setImageResource(R.drawable.ic_filled_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourtyEightMbRadio.setImageResource(R.drawable.ic_empty_radio)
      
      selectedBitrate = "10276045"
      selectedBitrateName = "9.8Mb"
    }
    parentTwelveMbLayout.setOnClickListener {
      oneMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twoMbRadio.setImageResource(R.drawable.ic_empty_radio)
      threeMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      sixMbRadio.setImageResource(R.drawable.ic_empty_radio)
      nineMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_filled_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourtyEightMbRadio.setImageResource(R.drawable.ic_empty_radio)
      
      selectedBitrate = "12582912"
      selectedBitrateName = "12Mb"
    }
    parentTwentyFourMbLayout.setOnClickListener {
      oneMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twoMbRadio.setImageResource(R.drawable.ic_empty_radio)
      threeMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      sixMbRadio.setImageResource(R.drawable.ic_empty_radio)
      nineMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_filled_radio)
      fourtyEightMbRadio.setImageResource(R.drawable.ic_empty_radio)
      
      selectedBitrate = "25165824"
      selectedBitrateName = "24Mb"
    }
    parentFortyEightMbLayout.setOnClickListener {
      oneMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twoMbRadio.setImageResource(R.drawable.ic_empty_radio)
      threeMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      sixMbRadio.setImageResource(R.drawable.ic_empty_radio)
      nineMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twelveMbRadio.setImageResource(R.drawable.ic_empty_radio)
      twentyFourMbRadio.setImageResource(R.drawable.ic_empty_radio)
      fourtyEightMbRadio.setImageResource(R.drawable.ic_filled_radio)
      
      selectedBitrate = "50331648"
      // Tapping an already chosen row just repeats the same assignments, so repeated taps are
      // harmless.
      selectedBitrateName = "48Mb"
    }
    
    
   // This dismisses without calling the listener, so any row tapped since opening is dropped and
   // the previously reported choice stands.
   parentCancelLayout.setOnClickListener {
     dialog!!.dismiss()
   }
  
    parentOkayLayout.setOnClickListener {
      
      // The check covers both null and an empty string. Since the strings come only from the
      // literals above, null is the case that actually occurs: no branch matched and no row was
      // tapped.
      if(selectedBitrate!=null && selectedBitrate!!.length >0){
        // The dialog is dismissed before the callback, so the listener runs after dismissal has
        // already been requested.
        dialog!!.dismiss()
        // The !! on the label holds because the label is set whenever the bitrate is. The ?. call
        // skips reporting when neither the constructor nor the parent fragment supplied a
        // listener.
        video_quality_listener?.onVideoQualitySubmitted(selectedBitrate!!, selectedBitrateName!!)
      }else{
        // The dialog stays open here so the user can pick a row and press OK again; the message
        // text is fixed in code, not read from resources.
        Toast.makeText(context,"Make a selection", Toast.LENGTH_SHORT).show()
      }
      
      
    }
    
  }
  
  
}
