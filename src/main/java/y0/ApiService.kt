package y0

import es.valrelor.passwordmanager.features.blockeduserportal.data.model.QuestionsUnlockPasswordResponse
import es.valrelor.passwordmanager.features.blockeduserportal.data.model.UpdateBraveLixResponse
import es.valrelor.passwordmanager.features.dataforgetpass.data.model.ChangePasswordDataResponse
import es.valrelor.passwordmanager.features.methodforgetpass.data.model.ChangePasswordMethodResponse
import es.valrelor.passwordmanager.features.methodforgetpass.data.model.ChangePasswordRequest
import es.valrelor.passwordmanager.features.questionforgetpass.data.QuestionForgetRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Password-manager API, called on OncePassManager.host.
 */
interface ApiService {

    /** Security question of a blocked user and the help-desk phone. */
    @GET("password/unlock/question")
    suspend fun getQuestionsUnlockUser(@Query("userid") user: String): Response<QuestionsUnlockPasswordResponse>

    /** Unblocks the user when the answer is right. */
    @PUT("password/unlock")
    suspend fun setAnswerUnlockUser(@Body request: QuestionForgetRequest): Response<Unit>

    /** Contact data (email, sms) of the user identified by document and birth date (ddMMyyyy). */
    @GET("password/data")
    suspend fun changePasswordDataPortal(
        @Query("userid") user: String,
        @Query("birthdate") birthday: String
    ): Response<ChangePasswordDataResponse>

    /** Security questions of a user who must change the password. */
    @GET("password/method")
    suspend fun getChangePasswordMethod(@Query("userid") user: String): Response<ChangePasswordMethodResponse>

    /** Sends a provisional password by the chosen method. */
    @POST("password/method")
    suspend fun changePasswordMethod(@Body request: ChangePasswordRequest): Response<ChangePasswordMethodResponse>

    /** Security questions of a logged user. */
    @GET("password/questions")
    suspend fun getQuestions(@Query("userid") user: String): Response<ChangePasswordMethodResponse>

    /** Replaces the current (or provisional) password; question and answer only when asked for. */
    @FormUrlEncoded
    @POST("password/update")
    suspend fun updatePassword(
        @Header("Cookie") cookie: String,
        @Field("userid") username: String,
        @Field("birthdate") birthday: String?,
        @Field("validadpassword") validadpassword: String,
        @Field("openpassword") openpassword: String,
        @Field("ds_pregu_pers") question: String?,
        @Field("ds_respu_pers") answer: String?
    ): Response<UpdateBraveLixResponse>
}
