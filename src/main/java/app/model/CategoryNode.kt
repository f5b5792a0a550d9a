/*
 * Category tree node mapped by Gson. Code and name are readable through getters, and subtypes
 * holds nested child nodes without a getter.
 */
package app.model

import com.google.gson.annotations.SerializedName

open class CategoryNode(

    @SerializedName("code")
    private var code : String = "",

    @SerializedName("name")
    private var name : String = "",

    @SerializedName("subtypes")
    private var subtypes: List<CategoryNode> = ArrayList()
) {

    fun getCode(): String {
        return code
    }

    fun getName(): String {
        return name
    }
}
