/*
 * Holds a query, an order string and a page number, set once through its builder and read through
 * getters; unlike the orders request it has no JSON or Parcel mapping.
 */
package com.mobile.banking.core.data.model.servicesModel.packages.pages;

public class PackagePageRequest {

    private String query;
    private String order;
    private int page;

    private PackagePageRequest(PackagePageQueryBuilder builder) {
        query = builder.query;
        order = builder.order;
        page = builder.page;
    }

    public static PackagePageQueryBuilder builder() {
        return new PackagePageQueryBuilder();
    }

    public String getQuery() {
        return query;
    }

    public String getOrder() {
        return order;
    }

    public int getPage() {
        return page;
    }

    /**
     * Unset values reach the request as null strings and page 0; each with-method returns the same
     * builder so calls chain before build.
     */
    public static final class PackagePageQueryBuilder {
        private String query;
        private String order;
        private int page;

        private PackagePageQueryBuilder() {
        }

        public PackagePageQueryBuilder withQuery(String query) {
            this.query = query;
            return this;
        }

        public PackagePageQueryBuilder withOrder(String order) {
            this.order = order;
            return this;
        }

        public PackagePageQueryBuilder withPage(int page) {
            this.page = page;
            return this;
        }

        public PackagePageRequest build() {
            return new PackagePageRequest(this);
        }
    }
}
