package com.common.extension

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.common.util.Constant
import com.cymetor.R

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 相关扩充
 */

@BindingAdapter("loadUrlImage")
fun loadImageForUrl(imageView: ImageView, s_url: String?) {
    if (s_url != "" && s_url != null) {
        var s = s_url.substring(s_url.lastIndexOf(".") + 1)
        if (s == "GIF" || s == "gif") Glide.with(imageView.context).asGif().load(s_url).thumbnail(0.2f)
                .into(imageView)
        else Glide.with(imageView.context).asBitmap().load(s_url).thumbnail(0.2f).into(imageView)
    } else imageView.setImageResource(R.mipmap.ic_launcher)
}

@BindingAdapter("loadCircleImageUrl")
fun loadCircleImageForUrl(imageView: ImageView, s_url: String?) {
    if (s_url != "" && s_url != null) {
        var s = s_url.substring(s_url.lastIndexOf(".") + 1)
        if (s == "GIF" || s == "gif") Glide.with(imageView.context).asGif().load(s_url).thumbnail(0.2f)
                .apply(RequestOptions.circleCropTransform()).into(imageView)
        else Glide.with(imageView.context).asBitmap().load(s_url).thumbnail(0.2f)
                .apply(RequestOptions.circleCropTransform()).into(imageView)
    } else imageView.setImageResource(R.mipmap.ic_launcher)
}

@BindingAdapter("convertValue")
fun convertValue(textView: TextView,value:Int){
    if (value == 0) textView.text = "无限次"
    else textView.text = value.toString()
}

@BindingAdapter("loadUrlImageBlur")
fun loadUrlImageBlur(imageView: ImageView, s_url: String?) {
    if (s_url != "" && s_url != null) {
        var temp: String = s_url
        if(!temp.startsWith("http")) temp = Constant.IMAGE_PREFIX + temp
        var s = temp.substring(temp.lastIndexOf(".") + 1)
        if (s == "GIF" || s == "gif") Glide.with(imageView.context).asGif().load(temp).thumbnail(0.2f)
                .into(imageView)
        else Glide.with(imageView.context).asBitmap().load(temp).apply(RequestOptions.bitmapTransform(
                BlurTransformation(25, 3)
        )).thumbnail(0.2f).into(imageView)
    } else imageView.setImageResource(R.mipmap.ic_launcher)
}

@BindingAdapter("loadUrlNotDefImage")
fun loadNotDefImageForUrl(imageView: ImageView, s_url: String?) {
    if (s_url != "" && s_url != null) {
        var temp: String = s_url
        if(!temp.startsWith("http")) temp = Constant.IMAGE_PREFIX + temp
        Glide.with(imageView.context).load(temp).thumbnail(0.2f).into(imageView)
    }
}
