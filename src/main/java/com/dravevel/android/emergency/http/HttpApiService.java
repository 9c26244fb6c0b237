/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface from which a client
 * implementation is generated at runtime. Most methods return an RxJava Observable of a
 * BaseResponse wrapping a typed entity, so a request is made only when something subscribes. The
 * weather and version-check methods instead return a Call of the raw ResponseBody, which the
 * caller must execute or enqueue and then parse itself. Query and form arguments map to the
 * annotated parameter names. Paths that start with a slash resolve against the host of whichever
 * base URL the service instance was built with, and the version check's absolute URL replaces that
 * base entirely.
 */
package com.dravevel.android.emergency.http;

import com.dravevel.android.emergency.index.entity.EntryDayEntity;
import com.dravevel.android.emergency.index.entity.RegionEntity;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.index.entity.ScenerySevenEntity;
import com.dravevel.android.emergency.index.entity.VideoCountEntity;
import com.dravevel.android.emergency.login.entity.UserEntity;
import com.dravevel.android.emergency.monitor.entity.MonitorCountEntity;
import com.dravevel.android.emergency.more.cultural.entity.CulturalListEntity;
import com.dravevel.android.emergency.more.guide.entity.GuideEntity;
import com.dravevel.android.emergency.more.hotel.entity.HotelEntity;
import com.dravevel.android.emergency.more.map.entity.MapEntitiy;
import com.dravevel.android.emergency.more.scenic.entity.FollowEntitiy;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryDetailsEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryListEntity;
import com.dravevel.android.emergency.more.team.entity.TeamEntity;
import com.dravevel.android.emergency.more.team.entity.WSTeamEntity;
import com.dravevel.android.emergency.more.team.entity.WSTeamMonthPublishEntity;
import com.dravevel.android.emergency.more.team.entity.WSTeamReceiveEntity;
import com.dravevel.android.emergency.more.team.entity.WSTeamTodayPublishEntity;
import com.example.tomasyb.baselib.net.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 基础接口
 */
public interface HttpApiService {
    /**
     * Interface fields are implicitly public, static and final, so this reference can never be
     * reassigned, but the map itself stays mutable and is a single instance shared by every user
     * of the interface. RetrofitHelper passes this same instance to both of its service builders,
     * so entries added here are visible to whatever those builders do with it. It is a plain
     * HashMap with no synchronization of its own.
     */
    public static HashMap<String, String> REQUESTMAP = new HashMap<>();

    /**
     * Fetches one venue's details by its sid, which is sent as a query parameter on a GET request.
     * Retrofit leaves a query parameter out of the URL when its argument is null, so a null sid
     * produces a request with no sid at all rather than the text null. The result type is the same
     * SceneryDetailsEntity that getScenicDetails returns further down, so venue details and
     * scenic-area details are read into one shape.
     */
    @GET("/sem-app/api/bdc/venue/getVenueDetail")
    Observable<BaseResponse<SceneryDetailsEntity>> getVenuesDetails(@Query("sid") String sid);
    /**
     * Paged venue search. region and keyWord are Strings, so Retrofit drops them when they are
     * null, while pageSize and pageNo are primitive ints and are therefore always sent. Parameters
     * appear in the query string in declaration order. For example, getVenuesList("A", null, 20,
     * 1) yields the query region=A&pageSize=20&pageNo=1, with keyWord omitted entirely.
     */
    @GET("/sem-app/api/bdc/venue/venueList")
    Observable<BaseResponse<SceneryListEntity>> getVenuesList(@Query("region") String region, @Query("keyWord") String keyWord, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);
    /**
     * Returns a MonitorCountEntity for venues, with paging placed before region, the reverse of
     * the list methods around it. Because swapping pageSize and pageNo still compiles, only the
     * caller keeps them in the right order. It has the same parameter list and result type as
     * getMonitorCount further down, which calls the scenery path instead of the venue one.
     */
    @GET("/sem-app/api/bdc/venue/getRpTotal")
    Observable<BaseResponse<MonitorCountEntity>> getVenuesMonitorCount(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Query("region") String region);
    /**
     * Last-seven-days data for venues, keyed by region. It returns the same ScenerySevenEntity as
     * getScenerySeven, which reads the index path, so one entity class must fit both responses. As
     * with the other Observable methods, nothing is sent until the returned Observable is
     * subscribed to, and each new subscription issues a fresh request.
     */
    @GET("/sem-app/api/bdc/venue/getLastSevenDaysReception")
    Observable<BaseResponse<ScenerySevenEntity>> getVenuesSeven(@Query("region") String region);

    /**
     * 描述：登录
     */
    @FormUrlEncoded
    @POST("/sem-app/login")
    Observable<BaseResponse<UserEntity>> login(@Field("phone") String phone, @Field("pwd") String pwd);

    /**
     * 描述：修改密码
     */
    @FormUrlEncoded
    @POST("/sem-app/updatePassword")
    Observable<BaseResponse<UserEntity>> updatePassword(@Field("phone") String phone, @Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd);

    /**
     * 描述：获取区域列表
     */
    @GET("/sem-app/api/region/list")
    Observable<BaseResponse<RegionEntity>> getRegion();

    /**
     * 描述：获取首页今日数据统计
     */
    @GET("/sem-app/api/index/brs")
    Observable<BaseResponse<ResourceCountEntity>> getResourceCount(@Query("region") String region);

    /**
     * 描述：获取首页近7日入园变化
     */
    @GET("/sem-app/api/index/ttrs")
    Observable<BaseResponse<EntryDayEntity>> getEntryDay(@Query("region") String region);

    /**
     * 描述：获取首页近7日游客用的资源
     */
    @GET("/sem-app/api/index/lsdrg")
    Observable<BaseResponse<ScenerySevenEntity>> getScenerySeven(@Query("region") String region);

    /**
     * 描述：首页高清视频（直播数量）
     */
    @GET("/sem-app/api/index/vs")
    Observable<BaseResponse<VideoCountEntity>> getVideoCount(@Query("region") String region);

    /**
     * 描述：景区直播（直播数量）
     */
    @GET("/sem-app/api/index/vvs")
    Observable<BaseResponse<VideoCountEntity>> getSiteVideoCount(@Query("region") String region);

    /**
     * 描述：团队接待数据获取
     */
    @GET("/sem-app/api/tour/trs")
    Observable<BaseResponse<WSTeamReceiveEntity>> getTeamReceiveInfo(@Query("region") String region, @Query("type") int type,
                                                                      @Query("etime") String endtime, @Query("stime") String stime);

    /**
     * 描述：获取今日团队统计信息
     */
    @GET("/sem-app/api/tour/teot")
    Observable<BaseResponse<WSTeamEntity>> getTodayTeamInfo(@Query("region") String region);

    /**
     * 描述：获取今日发布
     */
    @GET("/sem-app/api/tour/tdot")
    Observable<BaseResponse<WSTeamTodayPublishEntity>> getTodayTeamPublish(@Query("region") String region);

    /**
     * 描述：获取本月发布
     */
    @GET("/sem-app/api/tour/tdotd")
    Observable<BaseResponse<WSTeamMonthPublishEntity>> getMonthTeamPublish(@Query("region") String region, @Query("declareType") String declareType);

    /**
     * 描述：获取团队列表
     */
    @GET("/sem-app/api/tour/tdl")
    Observable<BaseResponse<TeamEntity>> getTeamList(@Query("region") String region, @Query("keyWord") String keyWord, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 描述：关注景区
     */
    @GET("/sem-app/api/scenery/aas")
    Observable<BaseResponse<FollowEntitiy>> saveFollowScenic(@Query("sid") String sid);

    /**
     * 描述：关注场馆
     */
   @GET("/sem-app/api/venue/aas")
   Observable<BaseResponse<FollowEntitiy>> saveFollowSite(@Query("sid") String sid);

    /**
     * 描述：获取景区数量
     */
    @GET("/sem-app/api/scenery/statistics")
    Observable<BaseResponse<SceneryCountEntity>> getSceneryCount(@Query("region") String region, @Query("type") int type);

    /**
     * 描述：景区列表
     */
    @GET("/sem-app/api/scenery/sdl")
    Observable<BaseResponse<SceneryListEntity>> getSceneryList(@Query("region") String region, @Query("keyWord") String keyWord, @Query("level") String level, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 描述：获取关注景区数量
     */
    @GET("/sem-app/api/scenery/fss")
    Observable<BaseResponse<SceneryCountEntity>> getFocusScenicCount(@Query("region") String region);

    /**
     * 描述：获取关注的景区列表
     */
    @GET("/sem-app/api/scenery/fsdl")
    Observable<BaseResponse<SceneryListEntity>> getFocusSceneryList(@Query("region") String region, @Query("keyWord") String keyWord, @Query("level") String level, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 描述：获取景区详情的方法
     */
    @GET("/sem-app/api/scenery/detail")
    Observable<BaseResponse<SceneryDetailsEntity>> getScenicDetails(@Query("sid") String sid, @Query("resourcecode") String resourceCode);

    /**
     * 描述：获取关注的场馆列表
     */
    @GET("/sem-app/api/venue/fsdl")
    Observable<BaseResponse<SceneryListEntity>> getFocusSceneryListSite(@Query("region") String region, @Query("keyWord") String keyWord, @Query("level") String level, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 描述：获取关注场馆数量
     */
    @GET("/sem-app/api/venue/fss")
    Observable<BaseResponse<SceneryCountEntity>> getSiteFocusScenicCount(@Query("region") String region);

    /**
     * 描述：获取场馆列表
     */
    @GET("/sem-app/api/venue/detailList")
    Observable<BaseResponse<HotelEntity>> getVenueList(@Query("region") String region, @Query("keyWord") String keyWord, @Query("level") String level, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 描述：获取场馆数量
     */
    @GET("/sem-app/api/venue/statistics")
    Observable<BaseResponse<SceneryCountEntity>> getVenueCount(@Query("region") String region);

    /**
     * 描述：获取公共厕所列表
     */
    @GET("/sem-app/api/toilet/detailList")
    Observable<BaseResponse<HotelEntity>> getToiletList(@Query("region") String region, @Query("keyWord") String keyWord, @Query("level") String level, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 描述：获取公共厕所数量统计
     */
    @GET("/sem-app/api/toilet/statistics")
    Observable<BaseResponse<SceneryCountEntity>> getToiletCount(@Query("region") String region);

    /**
     * 描述：获取住宿列表
     */
    @GET("/sem-app/api/hotel/hdl")
    Observable<BaseResponse<HotelEntity>> getHotelList(@Query("region") String region, @Query("keyWord") String keyWord, @Query("level") String level, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 描述：获取住宿数量统计
     */
    @GET("/sem-app/api/hotel/statistics")
    Observable<BaseResponse<SceneryCountEntity>> getHotelCount(@Query("region") String region);

    /**
     * 描述：获取餐饮列表
     */
    @GET("/sem-app/api/dining/detailList")
    Observable<BaseResponse<HotelEntity>> getDiningList(@Query("region") String region, @Query("keyWord") String keyWord, @Query("level") String level, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 描述：获取餐饮数量
     */
    @GET("/sem-app/api/dining/statistics")
    Observable<BaseResponse<SceneryCountEntity>> getDiningCount(@Query("region") String region);

    /**
     * 描述：获取购物列表
     */
    @GET("/sem-app/api/shopping/detailList")
    Observable<BaseResponse<HotelEntity>> getShoppingList(@Query("region") String region, @Query("keyWord") String keyWord, @Query("level") String level, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 描述：获取购物数量
     */
    @GET("/sem-app/api/shopping/statistics")
    Observable<BaseResponse<SceneryCountEntity>> getShoppingCount(@Query("region") String region);

    /**
     * 描述：获取游览列表
     */
    @GET("/sem-app/api/travel/tdl")
    Observable<BaseResponse<HotelEntity>> getTravelList(@Query("region") String region, @Query("keyWord") String keyWord, @Query("level") String level, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 描述：获取游览数量
     */
    @GET("/sem-app/api/travel/statistics")
    Observable<BaseResponse<SceneryCountEntity>> getTravelCount(@Query("region") String region);

    /**
     * 描述：获取娱乐列表
     */
    @GET("/sem-app/api/recreation/detailList")
    Observable<BaseResponse<HotelEntity>> getRecreationList(@Query("region") String region, @Query("keyWord") String keyWord, @Query("level") String level, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 描述：获取娱乐数量
     */
    @GET("/sem-app/api/recreation/statistics")
    Observable<BaseResponse<SceneryCountEntity>> getRecreationCount(@Query("region") String region);

    /**
     * 描述：按类型获取基础资源列表
     */
    @GET("/sem-app/api/em/getBaseResourceListByType")
    Observable<BaseResponse<MapEntitiy>> getBaseResourceListByType(@Query("type") String type);

    /**
     * 描述：视频列表
     */
    @GET("/sem-app/api/scenery/tars")
    Observable<BaseResponse<MonitorCountEntity>> getMonitorCount(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Query("region") String region);

    /**
     * 描述：获取讲解员信息
     */
    @GET("/sem-app/api/guide/gdl")
    Observable<BaseResponse<GuideEntity>> getGuideList(@Query("region") String region, @Query("keyWord") String keyWord, @Query("level") String level, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 描述：获取讲解员数量统计
     */
    @GET("/sem-app/api/guide/statistics")
    Observable<BaseResponse<SceneryCountEntity>> getGuideCount(@Query("region") String region);

    /**
     * 描述：获取文化场馆数量
     */
    @GET("/sem-app/api/culven/statistics")
    Observable<BaseResponse<SceneryCountEntity>> getCulturalStatistics(@Query("region") String region);


    /**
     * 描述：获取文化场馆列表
     */
    @GET("/sem-app/api/culven/gdl")
    Observable<BaseResponse<CulturalListEntity>> getCulturalList(@Query("level") String level, @Query("keyWord") String keyWord, @Query("pageSize") String pageSize, @Query("pageNo") String pageNo, @Query("region") String region);


    /**
     * 描述：文物保护单位
     */
    @GET("/sem-app/api/unmovableRelic/statistics")
    Observable<BaseResponse<SceneryCountEntity>> getCulturalRelicCount(@Query("region") String region);

    /**
     * 描述：文物保护单位
     */
    @GET("/sem-app/api/unmovableRelic/detailList")
    Observable<BaseResponse<CulturalListEntity>> getCulturalRelicList(@Query("level") String level, @Query("keyWord") String keyWord, @Query("pageSize") String pageSize, @Query("pageNo") String pageNo, @Query("region") String region);

    /**
     * 描述：获取非物质文化数量统计
     */
    @GET("/sem-app/api/heritage/statistics")
    Observable<BaseResponse<SceneryCountEntity>> getIntangibleCount(@Query("region") String region);

    /**
     * 描述：获取非物质文化列表
     */
    @GET("/sem-app/api/heritage/detailList")
    Observable<BaseResponse<CulturalListEntity>> getIntangibleList(@Query("level") String level, @Query("keyWord") String keyWord, @Query("pageSize") String pageSize, @Query("pageNo") String pageNo, @Query("region") String region);

    /**
     * 描述：天气数据
     */
    @GET("/api/v3/directlyInfo")
    Call<ResponseBody> getWeatherList(@Query("code") String code);

    /**
     * 描述：天气数据
     */
    @GET("/api/v3/weather")
    Call<ResponseBody> getWeatherListNew(@Query("code") String code);

    /**
     * Method : 操作代码
     * AppId : 应用标识
     * VersionCode : 版本号
     * 检查版本更新
     */
    @GET("https://app.vendor.example/appserives/Services.aspx")
    Call<ResponseBody> checkVersion(@Query("AppId") String AppId, @Query("Method") String method, @Query("token") String token, @Query("AppType") String appType,
                                    @Query("VersionCode") String versionCode);

    /**
     * 描述：景区天气
     */
    @GET("/weatherServer/view")
    Call<ResponseBody> getScenicWeather(@Query("code") String code, @Query("countryCode") String countryCode);
}
