/*
 * Holds an image URL; toString prints, for example, UploadFileResult(imgurl=a.png).
 */
package com.common.viewmodel.entities

class UploadFileResult {
    var imgurl: String = ""
    override fun toString(): String {
        return "UploadFileResult(imgurl=$imgurl)"
    }
    /**
     * Callable with no argument, which leaves imgurl empty.
     */
    constructor(imgurl: String = "") {
        this.imgurl = imgurl
    }
}
