package co.belvirex.app.collection.utils.repositories.collection

import co.belvirex.app.collection.models.FilterQuery
import co.belvirex.app.models.sort.BaseSortOption
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import co.belvirex.app.utils.dataSources.shopify.collections.CollectionsDataSourceInterface
import co.belvirex.app.utils.dataSources.shopify.collections.ShopifyCollectionsDataSource

import com.shopify.buy3.Storefront

/**
 * init must run first, since the other members rely on the sources it selects. The default
 * argument applies when callers go through this interface. fetchCollectionProducts continues from
 * the previous page when fetchNextPage is true. The returned request may be null. Results arrive
 * through the success or error callback.
 */
interface CollectionRepositoryInterface {
    /**
     * Reset current requests if they're active
     */
    fun resetRequests()

    /**
     * If we have paginated and not reached the last page
     */
    val canFetchMore: Boolean

    /**
     * Init the selected sort data sources
     */
    fun init(shopifyCollectionsDataSource: CollectionsDataSourceInterface = ShopifyCollectionsDataSource)

    /**
     * Get the sort options as determined by the init
     */
    fun getSortOptions(): List<BaseSortOption>

    /**
     * Find a collection via its id
     */
    suspend fun fetchCollectionById(collectionId: String?): Storefront.Collection?

    /**
     * Find a collection via its handle
     */
    suspend fun fetchCollectionByHandle(collectionHandle: String?): Storefront.Collection?

    /**
     * Fetch collection products from the selected sort data source
     */
    fun fetchCollectionProducts(
        collection: Storefront.Collection,
        sortOption: BaseSortOption?,
        filterQuery: FilterQuery?,
        fetchNextPage: Boolean,
        success: (List<Storefront.Product>) -> Unit,
        error: (Throwable) -> Unit
    ): CancellableRequest?
}
