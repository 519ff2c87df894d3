package com.dalnonor.intouch.network.mock

/**
 * Canned JSON bodies for offline use. Each is a raw string constant with the same status block,
 * status_code 0 and status_http 200, so only the data part differs between them.
 */
object MockResponses {
    /**
     * The indentation is not trimmed, so the leading spaces and newlines stay in the body; a JSON
     * parser ignores them. Raw strings still expand templates, so a dollar sign added here would
     * need escaping.
     */
    const val GET_BEAUTIFUL_NUMBERS = """
        {
          "data": {
            "items": [
              {
                "category_id": "2",
                "msisdn": "9780001122"
              }
            ],
            "categories": [
              {
                "id": "3",
                "name": "Золото",
                "price": 1500
              },
              {
                "id": "101",
                "name": "Платина",
                "price": 5000
              }
            ]
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

    /**
     * Has only non-main remains, zero balance and charges, and no bonuses or servId fields. Any
     * model built from it has to allow those fields to be absent.
     */
    const val GET_CONSUMABLE_1_RESPONSE = """
        {
          "data": {
            "balance": 0,
            "at": "2020-05-29 03:12:09",
            "monthly_charges": 0,
            "monthly_write_offs": 0,
            "remains": [{
              "name": "Форса2_15ГБ",
              "value": "15344.472663",
              "expires": "2020-05-30 00:00:00",
              "is_main": false,
              "quota": {
                "value": "15360",
                "unit_id": 4,
                "type": "internet"
              }
            }, {
              "name": "Пакет минут на мобильные номера Р.Крым г. Севастополь и Краснодарского края(Форса2)",
              "value": "492",
              "expires": "2020-06-21 00:00:00",
              "is_main": false,
              "quota": {
                "value": "500",
                "unit_id": 2,
                "type": "phone"
              }
            }]
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

    /**
     * Remaining "value" appears both as a string ("30", "0") and as a bare number (500, 10.265). A
     * parser must accept both types in the same list.
     */
    const val GET_CONSUMABLE_2_RESPONSE = """
        {
          "data": {
            "balance": 461.72,
            "monthly_charges": 2360,
            "monthly_write_offs": 2360,
            "at": "2020-03-03 02:27:20",
            "bonuses":300,
            "remains": [{
              "name": "SMS пакет 30",
              "value": "30",
              "expires": "2020-06-29 00:00:00",
              "is_main": true,
              "servId":1,
              "quota": {
                "value": "30",
                "unit_id": 16,
                "type": "sms"
              }
            }, {
              "name": "60 минут",
              "value": "60",
              "expires": "2020-05-30 00:00:00",
              "is_main": true,
              "servId":2,
              "quota": {
                "value": "60",
                "unit_id": 2,
                "type": "phone"
              }
            },{
              "name": "150 минут",
              "value": "0",
              "expires": "2020-04-23 00:00:00",
              "is_main": true,
              "servId":3,
              "quota": {
                "value": "150",
                "unit_id": 2,
                "type": "phone"
              }
            },{
              "name": "1 гб интернет",
              "value": 500,
              "expires": "2020-04-23 00:00:00",
              "is_main": true,
              "servId":4,
              "quota": {
                "value": "1024",
                "unit_id": 4,
                "type": "internet"
              }
            },{
              "name": "2 гб интернет",
              "value": 1500,
              "expires": "2020-04-23 00:00:00",
              "is_main": true,
              "servId":5,
              "quota": {
                "value": "2048",
                "unit_id": 4,
                "type": "internet"
              }
            },{
              "name": "Безлимит SMS",
              "value": 10.265,
              "expires": "2020-05-06 00:00:00",
              "is_main": false,
              "servId":6,
              "quota": {
                "value": "-1",
                "unit_id": 10,
                "type": "sms"
              }
            }
            ]
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

    /**
     * Контакты оператора.
     */
    const val GET_CONTACTS = """
        {
          "data": [
            {
              "type": "phone",
              "title": "(3000) 12 34 56",
              "description": "Центральный офис"
            },
            {
              "type": "email",
              "title": "info@acme-mobile.example",
              "description": "Электронная почта"
            },
            {
              "type": "phone",
              "title": "+7 900 000 0100",
              "description": "Для звонков с территории РФ"
            },
            {
              "type": "mobile",
              "title": "0100",
              "description": "Для звонков с номеров ACME"
            }
          ],
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

}
