/*
 * Holds a list of category strings for map queries. The fluent builder's build passes the builder
 * to the private constructor, which copies the list through the setter. It is Serializable and is
 * nested in both MapViewport and MapSearchRequest.
 */
package com.mobile.banking.maps.search.model;

import java.io.Serializable;
import java.util.List;

public class MapFilter implements Serializable {
    /**
     * Stored by reference as given. MapSearchRepository.loadPoints reads it and joins it into one
     * comma-separated request parameter.
     */
    private List<String> categories;

    private MapFilter(MapFilterBuilder builder) {
        setCategories(builder.categories);
    }

    public static MapFilterBuilder builder() {
        return new MapFilterBuilder();
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public static final class MapFilterBuilder {
        private List<String> categories;

        private MapFilterBuilder() {
        }

        public MapFilterBuilder categories(List<String> categories) {
            this.categories = categories;
            return this;
        }

        public MapFilter build() {
            return new MapFilter(this);
        }
    }
}
