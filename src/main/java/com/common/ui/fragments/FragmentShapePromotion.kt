/*
 * Shows promotion cards in a horizontal pager and can save part of the page as an image. On view
 * creation the view model is registered as a lifecycle observer, a horizontal RecyclerView with a
 * snap helper is set up, the data is requested, and each phapeData emission replaces the adapter's
 * contents. Clicks handle back navigation and saving. Saving first checks the write-storage
 * permission; if it is missing, the permission is requested and the tap ends. With the permission
 * granted, the view with id phtot is passed to SavePhoto.
 */
package com.common.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.common.base.BaseFragment
import com.common.ui.adapter.ShapeAdapter
import com.common.util.StatusBarCommon
import com.common.viewmodel.PhapePromotionViewModel
import com.common.viewmodel.entities.NewsContextEntity
import com.dratefen.datamodel.repository.SavePhoto
import com.dratefen.viewmodel.ViewModelProviders
import com.cymetor.R
import com.cymetor.databinding.FragmentSharePromotionBinding
import java.text.ParseException

class FragmentShapePromotion : BaseFragment(), View.OnClickListener {

    private var mBinding: FragmentSharePromotionBinding? = null
    var notice: NewsContextEntity? = null
    var mAdapter: ShapeAdapter = ShapeAdapter()

    private val mViewModel: PhapePromotionViewModel by lazy {
        ViewModelProviders.of(this).get(PhapePromotionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_share_promotion, container, false)
        view.isClickable = true
        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(mViewModel)
        mBinding = DataBindingUtil.bind(view)
        mBinding?.apply {
            clickListener = this@FragmentShapePromotion
            includeTitle.textTitleTitle.text = "分享推广"
            includeTitle.layoutTitle.setPadding(0, StatusBarCommon.findStatusBarHeight(mActivity), 0, 0)
            val layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager

            // PagerSnapHelper settles the list on a single card after each swipe or fling, so it
            // behaves like a pager.
            val snapHelper: SnapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)
            recyclerView.adapter = mAdapter


            mViewModel.phapePromotion()
            mViewModel.phapeData.observe(viewLifecycleOwner, Observer {
                // The observer lives with this view, and each emission replaces the cards the
                // adapter (kept across views) already holds.
                mAdapter.data.clear()
                mAdapter.addDataAll(it)
                mAdapter.notifyDataSetChanged()

            })
        }
    }


    override fun onClick(v: View?) {
        var photo: SavePhoto? = null

        when (v?.id) {
            R.id.go_back -> {
                mActivity.supportFragmentManager.popBackStack()
            }
            R.id.button_save -> {

                // Read and write are asked for together so one prompt covers both, but only write
                // is checked below.
                val STORAGE_PERMISSIONS = arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // This is null when the fragment has no context, which the check below treats the
                // same as not granted.
                val permission = context?.let {
                    ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }

                // requestPermissions returns at once, so the save waits: it runs on a tap once the
                // permission is granted.
                if (permission == null || permission != PackageManager.PERMISSION_GRANTED) {
                    // We don't have permission so prompt the user
                    ActivityCompat.requestPermissions(
                            mActivity,
                            STORAGE_PERMISSIONS,
                            1
                    )
                    return
                }


                try {

                    // Without a context photo stays null, and the safe call on the next line then
                    // saves nothing.
                    photo = context?.let { SavePhoto(it) }
                    // requireView throws IllegalStateException if the fragment has no view at the
                    // time of the click.
                    photo?.SaveBitmapFromView(requireView().findViewById<LinearLayout>(R.id.phtot))

                } catch (e: ParseException) {
                    // Only ParseException is caught and printed; any other exception from saving
                    // leaves onClick.
                    e.printStackTrace()
                }
            }
        }
    }

}
